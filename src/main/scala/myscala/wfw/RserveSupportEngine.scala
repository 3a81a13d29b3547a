package myscala.wfw

// Imports para uso do REngine
import org.rosuda.REngine._
import org.rosuda.REngine.Rserve._

/**
 * Each connectAndRun replaces connection and closes it before returning.
 */
case class RserveSupportEngine(udfLibraryFileName: String = "/desenv/lib01.R",
                               code: String = "",
                               var connection: RConnection = null)
     extends RuntimeSupportEngine
{
  val uuid = wfwHelper.newUuidForSupportEngine
  val rserveSupportEngineED = RserveSupportEngineED(this) 
  // The handler is subscribed as soon as the engine is built, so each new instance adds one more
  // subscriber. EventBus offers no way to remove it.
  WfWManager.eventBus.addSubscriber(this.getClass.getSimpleName, 
                                    rserveSupportEngineED, 
                                    rserveSupportEngineED)
  println(this.getClass.getSimpleName + " criada.")

  def smokeTest(): Any = 
  {
    null
  }

  def sendActivations(activations: Commands): Any =
  {
    null
  }
 
  /**
   * Opens a new connection on every call. On failure it posts an error code and returns null: 1
   * for RserveException, 2 for other exceptions, 999 for any other throwable.
   */
  def connectAndRun(codeToRun: String): REXP =
  {
    var errorCode = 0
    var rexp: REXP = null
    try 
    { 
      connection = new RConnection()
      checkConnection()
      WfWManager.eventBus.post("RserveSupportEngine.connectAndRun() disse: 'Conexão OK'")
      rexp = connection.eval(codeToRun)
      rexp
    } 
    catch 
    { 
      case rse: RserveException =>
      {
        errorCode = 1
        println("••• engine.uuid: " + this.uuid + " RConnection - Ocorreu uma RserveException : " + rse.getMessage())
        WfWManager.eventBus.post("RserveSupportEngine.connect() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        rexp = null
        rexp
      }
      case ex: Exception => 
      {
        errorCode = 2
        println("••• engine.uuid: " + this.uuid + " RConnection - Ocorreu uma RserveException : " + ex.getMessage())
        WfWManager.eventBus.post("RserveSupportEngine.connect() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        rexp = null
        rexp
      }
      // An untyped pattern catches every remaining Throwable, fatal errors included.
      case unknown => 
      { 
        errorCode = 999
        unknown.printStackTrace()
        WfWManager.eventBus.post("RserveSupportEngine.connect() disse: 'engine.uuid: " + this.uuid + " Conexão com ERRO. code = " + errorCode + "'")
        rexp = null
        rexp
      }
    } 
    finally 
    { 
      // Closes the connection on every path, but connection keeps the closed object rather than
      // null.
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
   * Reports a failed check only by printing, so connectAndRun still evaluates the code. If runUDF
   * returns null, asDouble throws and connectAndRun reports code 2.
   */
  private def checkConnection() =
  {
    if (connection == null)
    {
      println("••• engine.uuid: " + this.uuid + " RConnection falhou em conectar ao ambiente R via Rserve")
    }
    else
    {
      // testa a conexão para cálculo do valor médio
      val vector = "c(1,2,3,4)"
      connection.eval("meanVal = mean(" + vector + ")")
    
      val result = connection.eval("meanVal")
      val mean = result.asDouble()
    
      // mean(c(1,2,3,4)) is 10/4 = 2.5, which a double holds exactly, so == is reliable here.
      if (2.5 == mean)
      {
        println ("O valor médio é " + mean + ". RConnection usando Rserve funcionou")
        
        // Testa a execução de uma UDF com passagem de parâmetros
        val expr = "myAdd(" + 12 + ", " + 7 + ")"
        val ret = runUDF(udfLibraryFileName, expr)
        // The library's myAdd is expected to return 12 + 7 = 19.
        if (ret.asDouble() == 19)
          println ("O valor após avaliação da expressão é " + ret.asDouble() + ". RConnection usando Rserve com UDF funcionou")
        else
          println("••• engine.uuid: " + this.uuid + " Rserve falhou em calcular a SOMA no ambiente R via UDF")
      }
      else
        println("••• engine.uuid: " + this.uuid + " RConnection falhou em conectar ao ambiente R via Rserve")
    }
  }

  /**
   * Returns null without evaluating anything when the file name is null or empty, or when there is
   * no connection. The library is sourced again on every call, on a new connection through
   * connectAndRun once the last one is closed.
   */
  def runUDF(udfFileName: String, code: String): REXP =
  {
    // parâmetro udfFileName: nome (com path completo) do arquivo da biblioteca
    // parâmetro code: código que faz uma chamada à função na biblioteca
    
    var result: REXP = null
    // Example: "/desenv/lib01.R" becomes source("/desenv/lib01.R").
    val srcUdfFileName = "source(\"" + udfFileName + "\")"

    if (udfFileName != null && udfFileName != "" && connection != null)
    {
      println("••• eval será executado usando a conexão com R via RserveSupportEngine.runUDF(). srcUdfFileName: '" + srcUdfFileName + "' •••")
      if (!connection.isConnected) return connectAndRun(srcUdfFileName + "; " + code)
      connection.eval(srcUdfFileName)
      result = connection.eval(code)
    }
    result
  }

  /**
   * Always opens a fresh connection through connectAndRun. runUDF, by contrast, uses the
   * connection already set while it is open.
   */
  def runCode(code: String): REXP =
  {
    // parâmetro code: código a ser executado numa nova conexão
    
    println("••• eval será executado usando a conexão com R via RserveSupportEngine.runCode(). code: '" + code + "' •••")
    connectAndRun(code)
  }
}
