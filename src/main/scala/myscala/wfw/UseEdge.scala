/*
 * Names a use relation as an edge property.
 */
package myscala.wfw

case class UseEdge( name: String
                  ) extends EdgeProperty
