/*
 * Names an executor as a vertex property.
 */
package myscala.wfw

case class ExecutorProperty( name: String
                           ) extends VertexProperty
