package myscala.wsl.new_grammar

/**
 * relation must be a Relation; one or more attributes follow.
 */
case class SplitMap(var act: Any, var relation: Relation, a : Attribute*) // TODO: alterar depois esse Relation para aceitar MultiRelation!
