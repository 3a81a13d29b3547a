package myscala.wsl.new_grammar

/**
 * Both fields default to null, so Branch() is valid.
 */
case class Branch(var act: Activity = null, var relation: Relation = null) // TODO: falta ver MultiRelation! e ajeitar a definição do branch
