/*
 * Enumerates four activity kinds, SML, UML, ES and GENERIC, as Enumeration values.
 */
package myscala.wfw

object ActivityType extends Enumeration {
  type ActivityType = Value
  val SML, UML, ES, GENERIC = Value
}
