/*
 * Names an engine as a vertex property.
 */
package myscala.wfw

case class EngineProperty( name: String
                         ) extends VertexProperty
