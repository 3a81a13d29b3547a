/*
 * Touches MyMBean's counter and histogram, then reads, writes and invokes the Cache MBean through
 * the platform MBeanServer, as a JMX client would.
 */
package myscala.wfw

import java.lang.management.ManagementFactory
import javax.management.{Attribute, ObjectName}

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

class MyMBeanTest {
  @Test def cacheIsExportedWithWritableSizeAndCallableEvictOverJmx(): Unit = {
    assertTrue(Capture.out(MyMBean.someCounter).contains("•••• myCache evict(key: String = \" Este é um teste de MBean\") ••••"))
    assertEquals(12 + 2, MyMBean.someHistogram.collect(kamon.metric.instrument.CollectionContext(100)).numberOfMeasurements)
    val server = ManagementFactory.getPlatformMBeanServer
    // The name is the class's package, then name=, then its simple class name.
    val cache = new ObjectName("myscala.wfw:name=Cache")
    // JMX returns the Int boxed, so the expected value is boxed too. It must be read before the
    // set below changes it.
    assertEquals(Int.box(31416), server.getAttribute(cache, "size"))
    server.setAttribute(cache, new Attribute("size", 7))
    // The printed size line shows that evict sees the value written over JMX.
    val printed = Capture.out(server.invoke(cache, "evict", Array[AnyRef]("k1"), Array("java.lang.String")))
    assertEquals("•••• evict(key: String = \"k1\") ••••\n•••• size = 7 ••••\n", printed)
  }
}
