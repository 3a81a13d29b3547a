/*
 * Interface of string-returning calls: evaluate code, load UDF library, send control command.
 */
package myscala.wfw

trait PythonBridge {

  def eval(code: String): String
  def loadUDF(udfLibraryFileName: String = "/desenv/lib01.py", code: String = ""): String
  def controlCommand(cmd: String = "shutdown"): String

}
