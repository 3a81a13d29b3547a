/*
 * Handles the Guava DeadEvent, which Guava posts when no registered subscriber takes an event, and
 * prints the undelivered event along with the bus.
 */
package myscala.wfw

import com.google.common.eventbus.Subscribe
import com.google.common.eventbus.DeadEvent

class DeadEventListener() extends EventDomain
{
  @Subscribe
  def gotDeadEvent(deadEvent: DeadEvent)
  {
    println( "•••••••• Recebi 'dead event' " + deadEvent.getEvent +
             " do EventBus \"" + WfWManager.eventBus + "\" ••••••••" )
  }
}
