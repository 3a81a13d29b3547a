/*
 * Wraps an activity and an untyped input, so another operator can be nested as the input.
 */
package myscala.wsl.new_grammar

case class Map(var act: Any, var relation: Any = Relation(Schema(), Tuple()))
