/*
 * Holds an activity and its input relation, which defaults to null.
 */
package myscala.wsl.new_grammar

case class Filter(var act: Activity, var relation: Relation = null)
