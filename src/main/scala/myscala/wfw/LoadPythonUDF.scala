/*
 * Command whose perform asks the engine to run a loadScript call naming udfLibName, while define
 * returns an empty string.
 */
package myscala.wfw

case class LoadPythonUDF(udfLibName: String) extends LoadUDF {

  override
  def define(): Any = ""

  override
  def perform(rse: RuntimeSupportEngine): Any = rse.connectAndRun("loadScript(\"" + udfLibName + "\")")

}
