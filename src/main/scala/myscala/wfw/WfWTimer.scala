/*
 * Runs a blocking loop once a minute. start runs a callback each minute until
 * myMain.shutdownRequested is set or twenty ticks have passed, then runs whatToDoAfterStop and
 * sets myMain.shutdownAuthorized. Because the caller's thread stays busy until then,
 * Workflow.start runs the timer on a thread of its own.
 */
package myscala.wfw

case class WfWTimer( var whatToDoAfterStop: () => Unit
                   , var counter: Long = 0 )
{
  
  def oncePerMinute( callback: () => Unit )
  {
    // The flag is read once per minute, so a shutdown request can wait up to a minute to be
    // noticed. Starting from counter 0, the loop runs at most 20 times, about twenty minutes.
    while ( !myMain.shutdownRequested && counter < 20 )
    {
      println("vou chamar a rotina de callback")
      callback()
      Thread.sleep(60000) // Dorme por um minuto
      counter += 1
    }
    whatToDoAfterStop()
    // Set only after whatToDoAfterStop returns, so anything waiting on this flag runs after the
    // final callback. A callback that throws leaves the flag false.
    myMain.shutdownAuthorized = true
  }

  def start( whatToDoAtEachMinute: () => Unit =
             () =>
             {
                // Reads the timer's counter, which oncePerMinute raises after each call. The first
                // call sees 0, the next one a minute later sees 1, then 2, 3 and so on.
                counter match 
                {
                  case 0 => println("Timer iniciou seu start. Monitorando activities.")
                  case 1 => println("1 minuto, desde o start do Timer. Status do Framework:\n" +
                                    "[] activities iniciadas\n" +
                                    "[] activities terminadas Ok\n" +
                                    "[] activities terminadas com erro.\n" +
                                    "[] activities rodando")
                  case _ => println( counter + " minutos, desde o start do Timer. Status do Framework:\n" +
                                    "[] activities iniciadas\n" +
                                    "[] activities terminadas Ok\n" +
                                    "[] activities terminadas com erro.\n" +
                                    "[] activities rodando")
                }
             })
  {
    println("À partir de agora estamos monitorando de um em um minuto")
    oncePerMinute( whatToDoAtEachMinute )
  }
    
  def printMessage( args: String* )
  {
    // Shares counter with start and never resets it, so once a loop has reached 20, this loop runs
    // no ticks.
    oncePerMinute( () => println( counter + " time flies like an arrow..." ) )
  }
    
}
