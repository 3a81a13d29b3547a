package myscala.wfw

import scala.collection.mutable.ArrayBuffer

import com.google.common.eventbus.{ EventBus => gcEventBus }

/**
 * subscriberObj keeps only the most recently added subscriber.
 */
case class EventBus(private var subscriberObj: Any = null)
{
  private val guavaEventBus = new gcEventBus()
  { override def toString = "GuavaEventBus instance for WfW" }
  /**
   * Entries are (name, domain, class name), and repeated names are kept.
   */
  private var subscribers = ArrayBuffer[Tuple3[String,EventDomain,String]]()

  /** Add a new subscriber to this event bus.
    * 
    * O assinante é guardado junto com o nome pelo qual é conhecido
    * externamente, seu EventDomain e o nome da sua classe.
    */
  def addSubscriber(name: String, obj: Any, domain: EventDomain = wfwED ) =
  {
    // obj must not be null, because getClass throws before anything is recorded.
    val objectType = obj.getClass.getCanonicalName

    val s = (name, domain, objectType)
    subscribers += s
    subscriberObj = obj
    register(domain, obj)
    this
  }

  def post(s: String): Unit = guavaEventBus.post(s)
  def post(i: Int): Unit    = guavaEventBus.post(i)

  private def register(domain: EventDomain, obj: Any): Unit = 
  {
    guavaEventBus.register(obj)
  }

  override def toString() = guavaEventBus.toString()

}
