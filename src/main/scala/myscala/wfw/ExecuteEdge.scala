/*
 * Names an execute relation as an edge property.
 */
package myscala.wfw

case class ExecuteEdge( name: String
                      ) extends EdgeProperty
