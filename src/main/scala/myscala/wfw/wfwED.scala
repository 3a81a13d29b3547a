/*
 * Default event domain for EventBus.addSubscriber, holding one DeadEventListener instance.
 */
package myscala.wfw

object wfwED extends EventDomain
{
  val deadEventListener = new DeadEventListener
}
