/*
 * Subscribes handlers to the shared WfWManager event bus. A posted String must reach them, while
 * an Int, which no handler takes, arrives as a dead event.
 */
package myscala.wfw

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

class EventBusTest {
  @Test def postedStringsReachEveryHandlerAndOthersAreDead(): Unit = {
    val bus = WfWManager.eventBus
    // addSubscriber returns the bus, so the calls chain. The single RExecutorED prints one String
    // under three handler prefixes.
    bus.addSubscriber("r", RExecutorED()).addSubscriber("dead", wfwED.deadEventListener, wfwED)
    val printed = Capture.out(bus.post("evento-1"))
    assertTrue(printed.contains("•• ExecutorED/RExecutorED -> evt evento-1"))
    assertTrue(printed.contains("•• ExternalExecutorED/RExecutorED -> evt evento-1"))
    assertTrue(printed.contains("•• RExecutorED evt evento-1"))
    assertFalse(printed.contains("dead event"))
    assertTrue(Capture.out(bus.post(42)).contains("Recebi 'dead event' 42 do EventBus \"GuavaEventBus instance for WfW\""))
  }
}
