package myscala.wfw

import RTEnvironment._

case class RuntimeEnvironment( val env: RTEnvironment 
                             , var runtimeSupportEngine: RuntimeSupportEngine = null
                             )
{
  // Runs in the constructor. Any engine passed in is overwritten whenever the match creates one.
  // Jython and None leave runtimeSupportEngine null, so start fails at connectAndRun.
  env match 
  {
    case RTEnvironment.R =>
    {
      println("Runtime RTEnvironment " + env + 
              " suportado. Delegando para " + RTEnvironment.Rserve.toString)
      // R and Rjava have no engine of their own and use the Rserve engine.
      runtimeSupportEngine = RserveSupportEngine()
    }
    case RTEnvironment.Rserve =>
    {
      println("Runtime RTEnvironment " + env + " suportado")
      runtimeSupportEngine = RserveSupportEngine()
    }
    case RTEnvironment.Rpipe =>
    {
      println("Runtime RTEnvironment " + env + " suportado")
      runtimeSupportEngine = RpipeSupportEngine()
    }
    case RTEnvironment.Rjava =>
    {
      println("Runtime RTEnvironment " + env + 
              " suportado. Delegando para " + RTEnvironment.Rserve.toString)
      runtimeSupportEngine = RserveSupportEngine()
    }
    case RTEnvironment.Jython =>
    {
      println(env + " Não suportado")
    }
    case RTEnvironment.Python =>
    {
      println("Runtime RTEnvironment " + env + " suportado")
      runtimeSupportEngine = PythonSupportEngine()
    }
    case RTEnvironment.Scala =>
    {
      println("Runtime RTEnvironment " + env + " suportado")
      runtimeSupportEngine = ScalaSupportEngine()
    }
    case RTEnvironment.None =>
    {
      println(env + " é inócuo e deve ser ignorado. RuntimeEnvironment é um NullObject")
    }
    // Only Java and JavaScript reach this default.
    case _ => println(env + " Não suportado") // "case _" é o nosso "default"
  }

  def defaultBehaviorOfREngineCallback() =
  {
    () => 
    {
      println( "RuntimeEnvironment callback iniciada" )
    }
  }

  def start( callback: () => Unit = defaultBehaviorOfREngineCallback() ) =
  {
    println("RuntimeEnvironment iniciou seu processamento")
    
    val r = scala.util.Random
    // Waits 15000 to 19999 ms, because nextInt(5000) returns 0 to 4999.
    val ms = r.nextInt(5000) + 15000
    
    Thread.sleep(ms)
    
    // simple eval
    runtimeSupportEngine.connectAndRun("cat('\nOlá Servidor Rserve. Quem fala aqui é o RuntimeEnvironment: " + env + " do WfW\n\n')")

    // The callback runs only after connectAndRun returns; the Rserve engine returns null rather
    // than throwing.
    callback()
  }
}
