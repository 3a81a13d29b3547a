/*
 * Names a get-metric relation as an edge property.
 */
package myscala.wfw

case class GetMetricEdge( name: String
                        ) extends EdgeProperty
