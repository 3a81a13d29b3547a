package myscala.wsl.grammar

import OperatorId._

/* ⟨ Filter b σA Ω, X ⟩ */
case class Filter(var id: OperatorId,
		var predecessor: OperatorId = ROOT,
		var act: Activity, // activity of the operator
		var relation: Relation = Relation(Schema(), Tuple()))
				extends Operator
