package myscala.wfw

import java.lang.management.ManagementFactory
import javax.management.ObjectName

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

class MyMBeanTest {
  @Test def cacheIsExportedAndEvictIsCallableOverJmx(): Unit = {
    assertTrue(Capture.out(MyMBean.someCounter).contains("•••• myCache evict(key: String = \" Este é um teste de MBean\") ••••"))
    assertEquals(12 + 2, MyMBean.someHistogram.collect(kamon.metric.instrument.CollectionContext(100)).numberOfMeasurements)
    val server = ManagementFactory.getPlatformMBeanServer
    val printed = Capture.out(server.invoke(new ObjectName("myscala.wfw:name=Cache"), "evict", Array[AnyRef]("k1"), Array("java.lang.String")))
    assertEquals("•••• evict(key: String = \"k1\") ••••\n•••• size = 31416 ••••\n", printed)
  }
}
