package myscala.wfw

/** 
 * Base trait for code execution support engines.
 */
trait RuntimeSupportEngine
{
  /**
   * Results are typed Any, and the engines shown return null when they fail or do nothing.
   */
  def sendActivations(activations: Commands): Any

  def connectAndRun(code: String): Any

  def runUDF(udfFileName: String, code: String): Any

  def runCode(code: String): Any

  def smokeTest(): Any
}
