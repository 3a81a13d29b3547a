/*
 * Ties a GraphX uuid to a name, a title and a symbol value.
 */
package myscala.wfw

case class GraphXSymbol( gUuid: GraphXuuid
                       , name: String
                       , title: String
                       , value: GraphXSymbolValue )
{
}
