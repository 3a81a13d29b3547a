package myscala.wsl.grammar

import OperatorId._

/* ⟨ Query b A q Ω1 ⨝Ω1∩Ω2 Ω2, X ∪ Y ⟩ */
case class Query(var id: OperatorId,
		var predecessor: OperatorId = ROOT,
		var predecessor1: OperatorId = ROOT, // second predecessor
		var act: Activity, // activity of the operator
		val q: Attribute = null, // for now it is an attribute to intersect
		var relation: Relation = Relation(Schema(), Tuple()))
				extends Operator
