/*
 * Builds one PythonSupportEngine, passes an arithmetic expression to connectAndRun, then another
 * to runCode, printing each result.
 */
package myscala.wfw

object testPythonConnection{

  def main(args: Array[String]): Unit = {

    val pythonSupportEngine = PythonSupportEngine()

    val ret1 = pythonSupportEngine
      .connectAndRun(codeToRun = """1 + 3.1416""")

    println(ret1)

    val ret2 = pythonSupportEngine
      .runCode(code = """2 + 2 * 3.3""")

    println(ret2)
  }
}
