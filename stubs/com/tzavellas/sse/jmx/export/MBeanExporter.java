// Stand-in for the JMX export library that MyMBean uses (no registry serves it):
// registers an object in the platform MBeanServer through jmxutils, named by its package and class.
package com.tzavellas.sse.jmx.export;

public class MBeanExporter {
  public void export(Object obj) {
    org.weakref.jmx.MBeanExporter.withPlatformMBeanServer().exportWithGeneratedName(obj);
  }
}
