/*
 * Prints each String event with the owning engine's uuid. RserveSupportEngine registers one of
 * these on the bus when it is constructed.
 */
package myscala.wfw

import com.google.common.eventbus.Subscribe

case class RserveSupportEngineED(engine: RserveSupportEngine)
     extends ExternalExecutorED
{
  @Subscribe
  def eventHandle4(s: String)
  {
    println( "•• RserveSupportEngineED/" + this.getClass.getSimpleName + 
             " engine.uuid: " + engine.uuid +
             " -> evt " + s )
  }
}
