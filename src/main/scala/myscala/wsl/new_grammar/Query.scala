/*
 * Pairs an activity with two untyped inputs, as the CrossProduct step in Copa2014 uses.
 */
package myscala.wsl.new_grammar

case class Query(var act: Any, var relation1: Any = null, var relation2: Any = null)
