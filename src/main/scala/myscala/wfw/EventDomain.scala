/*
 * Trait for event subscribers that gives each one access to the shared WfWManager event bus.
 */
package myscala.wfw

trait EventDomain
{
  def getEventBus = WfWManager.eventBus 
}
