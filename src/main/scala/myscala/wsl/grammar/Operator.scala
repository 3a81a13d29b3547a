/*
 * Declares the mutable id, predecessor, activity and relation that each operator case class
 * carries.
 */
package myscala.wsl.grammar

import OperatorId._

trait Operator {
	var id: OperatorId
	var predecessor: OperatorId
	var act: Activity
	var relation: Relation
}
