package myscala.wsl.grammar

import OperatorId._

/* ⟨ Map b A Ω, X ⟩ */
case class Map(var id: OperatorId,
		var predecessor: OperatorId = ROOT,
		var act: Activity, // activity of the operator
		var relation: Relation = Relation(Schema(), Tuple()))
				extends Operator
