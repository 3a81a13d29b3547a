package myscala.wsl.grammar

import OperatorId._

/* ⟨ Reduce b A g Ω, X ⟩ */
case class Reduce(var id: OperatorId,
		var predecessor: OperatorId = ROOT,
		var act: Activity, // activity of the operator
		val g: List[Attribute], // group-by condition
		var relation: Relation = Relation(Schema(), Tuple()))
				extends Operator
