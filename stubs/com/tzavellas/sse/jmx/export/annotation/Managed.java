// Stand-in for the JMX export library that Cache and MyMBean use (no registry serves it):
// marks a member as managed; jmxutils sees it through ManagedAnnotation.
package com.tzavellas.sse.jmx.export.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.weakref.jmx.ManagedAnnotation;

@Retention(RetentionPolicy.RUNTIME)
@ManagedAnnotation
public @interface Managed {
  boolean readOnly() default false;
}
