/*
 * Prints each String event along with its Python engine's uuid, in addition to the handlers it
 * inherits.
 */
package myscala.wfw

import com.google.common.eventbus.Subscribe

case class PythonSupportEngineED(engine: PythonSupportEngine)
     extends ExternalExecutorED
{
  @Subscribe
  def eventHandle5(s: String)
  {
    println( "•• PythonSupportEngineED/" + this.getClass.getSimpleName + 
             " engine.uuid: " + engine.uuid +
             " -> evt " + s )
  }
}
