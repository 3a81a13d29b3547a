/*
 * Placeholder for an Rpipe engine. Construction prints a message, connectAndRun, runUDF and
 * runCode print that the method is not yet supported, and every method returns null.
 */
package myscala.wfw

// Imports para uso do REngine
import org.rosuda.REngine._

case class RpipeSupportEngine() extends RuntimeSupportEngine
{
  println(this.getClass.getSimpleName + " criada.")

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
    println(this.getClass.getSimpleName + ": Método ainda não suportado")
    null
  }

  def runUDF(udfFileName: String, code: String): REXP =
  {
    println(this.getClass.getSimpleName + ": Método ainda não suportado")
    null
  }

  def runCode(code: String): REXP =
  {
    println(this.getClass.getSimpleName + ": Método ainda não suportado")
    null
  }

}
