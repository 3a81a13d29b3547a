package myscala.wfw

import javax.net._

import py4j.{ClientServer, GatewayServer}

class PythonConnection {

  /**
   * Interfaces the Python entry point proxy implements; the PythonBridge casts rely on it.
   */
  val classes = Array[Class[_]](classOf[PythonBridge])

  /**
   * Null until open(); calling loadUDF, eval, controlCommand or close first throws
   * NullPointerException.
   */
  var clientServer: ClientServer = null

  // Gateway parameters:
  val javaPort = 25333
  val javaAddress = GatewayServer.defaultAddress()
  val pythonPort = 25334
  val pythonAddress = GatewayServer.defaultAddress()
  val connectTimeout = 0
  val readTimeout = 0
  val sSocketFactory: ServerSocketFactory = ServerSocketFactory.getDefault
  val socketFactory: SocketFactory = SocketFactory.getDefault
  val entryPoint: AnyRef = null
  /**
   * Off: the Python side never calls back into Java, and a Java gateway started and shut down on
   * every call can still hold javaPort when the next call binds it.
   */
  val autoStartJavaServer = false
  val enableMemoryManagement = true

  def open(): PythonConnection = {
    // Create the ClientServer
    clientServer = new ClientServer(javaPort, javaAddress,
      pythonPort, pythonAddress,
      connectTimeout, readTimeout,
      sSocketFactory, socketFactory,
      entryPoint, autoStartJavaServer,
      enableMemoryManagement)

    return this
  }

  /**
   * Each call fetches the entry point proxy again; none is cached.
   */
  def loadUDF(udfLibraryFileName: String = "/desenv/lib01.py", code: String = ""): String = {
    // First, access to the server entry point:
    val myRemotePythonObject = clientServer.getPythonServerEntryPoint(classes).asInstanceOf[PythonBridge]

    return myRemotePythonObject.loadUDF(udfLibraryFileName, code)
  }

  def eval(code: String): Any = {
    // First, access to the server entry point:
    val myRemotePythonObject = clientServer.getPythonServerEntryPoint(classes).asInstanceOf[PythonBridge]

    return myRemotePythonObject.eval(code)
  }

  def controlCommand(cmd: String = "shutdown"): String = {
    // First, access to the server entry point:
    val myRemotePythonObject = clientServer.getPythonServerEntryPoint(classes).asInstanceOf[PythonBridge]

    return myRemotePythonObject.controlCommand(cmd)
  }

  def close(): Unit = {
    clientServer.shutdown()
  }
}
