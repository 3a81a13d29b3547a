package myscala.wsl.grammar

import OperatorId._

/* ⟨ Branch b Ω, X ⟩ */
case class Branch(var id: OperatorId,
		var predecessor: OperatorId = ROOT,
		var act: Activity = null, // no activity related
		var relation: Relation = Relation(Schema(), Tuple()) )
				extends Operator
