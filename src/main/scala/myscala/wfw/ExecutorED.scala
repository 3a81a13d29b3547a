/*
 * Prints each String event posted on the Guava bus it is registered with, tagged with the runtime
 * class name.
 */
package myscala.wfw

import com.google.common.eventbus.Subscribe

class ExecutorED() extends EventDomain
{
  def apply() = new ExecutorED()

  @Subscribe
  def eventHandle1(s: String)
  {
    println( "•• ExecutorED/" + this.getClass.getSimpleName + 
             " -> evt " + s )
  }
}
