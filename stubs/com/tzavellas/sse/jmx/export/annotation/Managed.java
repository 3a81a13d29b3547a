// Stand-in for the JMX export library that Cache and MyMBean use (no registry serves it):
// marks a constructor parameter (an attribute) or a method (an operation) as managed.
package com.tzavellas.sse.jmx.export.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Managed {
  boolean readOnly() default false;
}
