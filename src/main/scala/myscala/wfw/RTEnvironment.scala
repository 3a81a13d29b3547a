/*
 * Enumerates the runtime environments that RuntimeEnvironment maps to support engines.
 */
package myscala.wfw

object RTEnvironment extends Enumeration
{
  type RTEnvironment = Value
  val R, Rjava, Rserve, Rpipe, Python, Scala, Java, JavaScript, Jython, None = Value
}
