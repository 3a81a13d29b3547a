/*
 * Runs Python code over a PythonConnection and opens a new connection for every evaluation.
 * smokeTest and connectAndRun share one pattern: open, probe with checkConnection, evaluate, and
 * on any failure print the error, post a message on the WfWManager event bus and return null. The
 * finally block closes the connection in every case. runUDF and runCode are thin wrappers over
 * connectAndRun, and sendActivations hands the engine to a Commands object. The connection field
 * is replaced on each call and still holds the closed connection afterwards.
 */
package myscala.wfw

case class PythonSupportEngine(udfLibraryFileName: String = "/desenv/lib01.py",
                               code: String = "",
                               var connection: PythonConnection = null)
     extends RuntimeSupportEngine
{
  /**
   * Drawn once per engine, this uuid tags every error line and bus message so reports from several
   * engines can be told apart.
   */
  val uuid = wfwHelper.newUuidForSupportEngine

  def smokeTest(): Any = 
  {
    var result: Any = null
    // Loads this fixed path whatever udfLibraryFileName holds; the string is evaluated as code
    // that loads the script.
    val srcUdfFileName = "loadScript(\"/desenv/lib01.py\")"
    var errorCode = 0

    try 
    { 
      connection = new PythonConnection()
      connection.open()
      checkConnection()
      WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'Conexão OK'")
      // This result and the arithmetic check below are overwritten; only the reply to shutdown is
      // returned.
      result = connection.eval( "2 * 3.1416 * 5" )
      println("••• eval será executado usando a conexão com Python via PythonSupportEngine.runUDF(). srcUdfFileName: '" + srcUdfFileName + "' •••")
      connection.eval(srcUdfFileName)
      result = connection.eval( "2 + 3 * 5" )

      println( result )

      // Sends a shutdown control command, and its reply becomes smokeTest's return value.
      result = connection.controlCommand( "shutdown" )

      println( result )

      result 
    } 
    catch 
    { 
      // Error codes are 1 for a PythonException, 2 for any other Exception and 999 for any other
      // Throwable. The code appears only in the posted message.
      case pe: PythonException =>
      {
        errorCode = 1
        println("••• engine.uuid: " + this.uuid + " PythonConnection - Ocorreu uma PythonException : " + pe.getMessage())
        WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        null
      }
      case ex: Exception => 
      {
        errorCode = 2
        println("••• engine.uuid: " + this.uuid + " PythonConnection - Ocorreu uma Exception : " + ex.getMessage())
        WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        null
      }
      // Catches any remaining Throwable, Errors included, so this method returns null instead of
      // propagating it.
      case unknown => 
      { 
        errorCode = 999
        unknown.printStackTrace()
        WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        null
      }
    } 
    finally 
    { 
      // Closes whatever connection was assigned, even when open() or an eval threw partway
      // through.
      if (connection != null)
      {
        connection.close()
        if (connection == null)
        {
        }
      }
    }

  }

 /**
  * Delegates to Commands.run with this engine, so the commands choose which engine methods to
  * call.
  */
 def sendActivations(commands: Commands): Any = commands.run(this)

  def connectAndRun(codeToRun: String): Any =
  {
    var errorCode = 0
    var ret: Any = null
    try 
    { 
      // Replaces the connection field, which runUDF later checks for non-null before it runs
      // anything.
      connection = new PythonConnection()
      connection.open()
      // Runs two probe evals before the real code; if either throws, codeToRun is never evaluated
      // and null comes back through the catch.
      checkConnection()
      ret = connection.eval(codeToRun)
      ret
    } 
    catch 
    { 
      case pe: PythonException =>
      {
        errorCode = 1
        println("••• engine.uuid: " + this.uuid + " PythonConnection - Ocorreu uma PythonException : " + pe.getMessage())
        WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        null
      }
      case ex: Exception => 
      {
        errorCode = 2
        println("••• engine.uuid: " + this.uuid + " PythonConnection - Ocorreu uma Exception : " + ex.getMessage())
        WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        null
      }
      case unknown => 
      { 
        errorCode = 999
        unknown.printStackTrace()
        WfWManager.eventBus.post("PythonSupportEngine.connectAndRun() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        null
      }
    } 
    finally 
    { 
      if (connection != null)
      {
        connection.close()
        if (connection == null)
        {
        }
      }
    }

 }

  // Loads the library and evaluates code through connectAndRun, each on a new connection; the
  // bridge keeps what the library defines. Returns null until a connection has been made.
  def runUDF(udfFileName: String, code: String): Any =
  {
    // parâmetro udfFileName: nome (com path completo) do arquivo da biblioteca
    // parâmetro code: código que faz uma chamada à função na biblioteca
    
    var result: Any = null
    val srcUdfFileName = "loadScript(\"" + udfFileName + "\")"

    // The guard also needs a non-null, non-empty udfFileName. Because the field keeps the closed
    // connection, any earlier smokeTest or connectAndRun call makes the connection check pass.
    if (udfFileName != null && udfFileName != "" && connection != null)
    {
      println("••• eval será executado usando a conexão com Python via PythonSupportEngine.runUDF(). srcUdfFileName: '" + srcUdfFileName + "' •••")
      // The result of the load is discarded; only the evaluation of code is returned.
      connectAndRun(srcUdfFileName)
      result = connectAndRun(code)
    }
    result
  }

  def runCode(code: String): Any =
  {
    // parâmetro code: código a ser executado numa nova conexão
    
    println("••• eval será executado usando a conexão com Python via PythonSupportEngine.runCode(). code: '" + code + "' •••")
    // Unlike runUDF, this call has no guard on the connection or the code, because connectAndRun
    // opens its own connection every time.
    connectAndRun(code)
  }

  // If the bridge cannot evaluate these probes, they throw, and the caller's catch reports a
  // failed connection. Both callers open the connection before calling this.
  def checkConnection(): Unit =
  {
    connection.eval( "1 + 3.14" )
    connection.eval( "2 + 2" )
  }

}
