/*
 * Pairs an activity with grouping attributes g and an input relation defaulting to null.
 */
package myscala.wsl.new_grammar

case class Reduce(var act: Activity, g: List[Attribute], var relation: Relation = null)
