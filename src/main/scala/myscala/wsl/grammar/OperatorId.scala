package myscala.wsl.grammar

/* operators are identified by alphabetic symbols (for the sake of simplicity) */
object OperatorId extends Enumeration {
	type OperatorId = Value
	/**
	 * Values are ordered by declaration, so ROOT, trajectory and st_aggreg_config come after Z.
	 */
	val A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
	    P, Q, R, S, T, U, V, W, X, Y, Z,
	    ROOT,  // reserved for the first operator
	    trajectory,         // reserved for references to input relations
	    st_aggreg_config	// reserved for references to input relations
	    = Value
}
