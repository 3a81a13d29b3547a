// Stand-in for the JMX export library that MyMBean uses (no registry serves it): registers an
// object in the platform MBeanServer, named by its package and class, as a DynamicMBean with an
// attribute for each @Managed constructor parameter and an operation for each @Managed method.
package com.tzavellas.sse.jmx.export

import java.lang.management.ManagementFactory
import javax.management._

import scala.collection.JavaConverters._
import scala.reflect.runtime.universe

import com.tzavellas.sse.jmx.export.annotation.Managed

class MBeanExporter {
  def export(obj: AnyRef): Unit = {
    val cls = obj.getClass
    ManagementFactory.getPlatformMBeanServer.registerMBean(new ManagedObject(obj),
      new ObjectName(cls.getPackage.getName + ":name=" + cls.getSimpleName))
  }
}

private class ManagedObject(obj: AnyRef) extends DynamicMBean {
  private val cls = obj.getClass

  // scalac keeps @Managed on the constructor parameter, and the class file has no parameter names:
  // Scala reflection gives them, matched by position with the parameter annotations.
  private val attributes: Map[String, Managed] = {
    val names = universe.runtimeMirror(cls.getClassLoader).classSymbol(cls).primaryConstructor
      .asMethod.paramLists.flatten.map(_.name.decodedName.toString)
    val annotations = cls.getConstructors.find(_.getParameterCount == names.size).get.getParameterAnnotations
    names.zip(annotations).flatMap { case (name, as) => as.collectFirst { case m: Managed => name -> m } }.toMap
  }

  private val operations = cls.getMethods.filter(_.isAnnotationPresent(classOf[Managed]))

  private def getter(name: String) = cls.getMethod(name)

  def getAttribute(name: String): AnyRef =
    if (attributes.contains(name)) getter(name).invoke(obj) else throw new AttributeNotFoundException(name)

  def setAttribute(attribute: Attribute): Unit = attributes.get(attribute.getName) match {
    case Some(m) if !m.readOnly() =>
      cls.getMethod(attribute.getName + "_$eq", getter(attribute.getName).getReturnType).invoke(obj, attribute.getValue)
    case _ => throw new AttributeNotFoundException(attribute.getName + " não pode ser alterado")
  }

  def getAttributes(names: Array[String]): AttributeList =
    new AttributeList(names.toList.map(n => new Attribute(n, getAttribute(n))).asJava)

  def setAttributes(list: AttributeList): AttributeList = {
    list.asList.asScala.foreach(setAttribute)
    list
  }

  def invoke(name: String, params: Array[AnyRef], signature: Array[String]): AnyRef =
    operations.find(m => m.getName == name && m.getParameterTypes.map(_.getName).sameElements(signature))
      .getOrElse(throw new ReflectionException(new NoSuchMethodException(name))).invoke(obj, params: _*)

  def getMBeanInfo: MBeanInfo = new MBeanInfo(cls.getName, null,
    attributes.map { case (name, m) =>
      new MBeanAttributeInfo(name, getter(name).getReturnType.getName, name, true, !m.readOnly(), false)
    }.toArray,
    null, operations.map(m => new MBeanOperationInfo(m.getName, m)), null)
}
