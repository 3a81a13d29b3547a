/*
 * Enumerates the runtimes an Activity may use, and Qry marks query steps.
 */
package myscala.wsl.new_grammar

object RTEnvironment extends Enumeration {
  val R, Rjava, Rserve, Rpipe, Python, Scala, Java, JavaScript, Jython, Qry, None = Value
}
