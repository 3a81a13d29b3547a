/*
 * R executor event domain that prints each String event with its class name.
 */
package myscala.wfw

import com.google.common.eventbus.Subscribe

case class RExecutorED() extends ExternalExecutorED
{
  @Subscribe
  def eventHandle3(s: String)
  {
    println( "•• " + this.getClass.getSimpleName + 
             " evt " + s )
  }
}
