package myscala.wsl.grammar

import OperatorId._

/* ⟨ SplitMap b A a Ω, X ⟩ */
case class SplitMap(var id: OperatorId,
		var predecessor: OperatorId = ROOT,
		var act: Activity,	// activity of the operator
		val a: Attribute,
		var relation: Relation = Relation(Schema(), Tuple()))
				extends Operator
