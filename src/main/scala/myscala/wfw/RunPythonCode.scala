/*
 * Command that passes its code string to the engine's connectAndRun, while define returns an empty
 * string.
 */
package myscala.wfw

case class RunPythonCode(code: String) extends RunCode {

  override
  def define(): Any = ""

  override
  def perform(rse: RuntimeSupportEngine): Any = rse.connectAndRun(code)

}
