/*
 * Scala engine in which every method returns null without doing anything. Its connection field,
 * typed as an Rserve RConnection, is never read by those methods.
 */
package myscala.wfw

import org.rosuda.REngine.Rserve.RConnection

case class ScalaSupportEngine(udfLibraryFileName: String = "/desenv/lib01.py",
                              code: String = "",
                              var connection: RConnection = null)
     extends RuntimeSupportEngine
{

  def smokeTest(): Any = 
  {
    null
  }

  def sendActivations(activations: Commands): Any =
  {
    null
  }
 
  def connectAndRun(code: String): Any =
  {
    null
  }

  def runUDF(udfFileName: String, code: String): Any =
  {
    null
  }

  def runCode(code: String): Any =
  {
    null
  }

}
