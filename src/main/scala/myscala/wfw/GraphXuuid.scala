/*
 * Wraps a Long as the id used for GraphX symbol lookups.
 */
package myscala.wfw

case class GraphXuuid(long: Long)
