/*
 * Symbol payload that holds a class name, a uuid, an optional object and optional PlantUML text.
 */
package myscala.wfw

case class GraphXSymbolValue( val className: String
                            , val uuid: Long
                            , var obj: Any = null
                            , var plantUmlAdditional: String = "")
{
}
