package myscala.wsl.grammar

import scala.collection.mutable.ArrayBuffer

/* A scientific workflow w is a two-tuple w = {N, E}, where
 * N is the set of activities a1, a2, . . . , an, (represented by nodes) and
 * E ⊆ N*Nis the set of dependency relations ai, aj,for ai,aj∈N,
 * which implies that the input of ajdepends on the output of ai,
 * representing a partial execution order of the activities.
 */
case class Workflow(name: String, ops: Operator*) {
	/**
	 * Operators keep the order they were passed in, and printWorkflow prints them in that order,
	 * not dependency order.
	 */
	var operators: ArrayBuffer[Operator] = ArrayBuffer()
			ops.foreach(op => operators += op)
}
