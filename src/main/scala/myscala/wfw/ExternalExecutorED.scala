/*
 * Adds a second String handler, so a registered instance prints each String event twice, once
 * through each handler.
 */
package myscala.wfw

import com.google.common.eventbus.Subscribe

class ExternalExecutorED() extends ExecutorED
{
  @Subscribe
  def eventHandle2(s: String)
  {
    println( "•• ExternalExecutorED/" + this.getClass.getSimpleName + 
             " -> evt " + s )
  }
}
