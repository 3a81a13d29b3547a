package myscala.wsl.grammar

/* A Workflow Schema Language (WSL) attribute is in [φ, ], where φ is a finite nonempty set of constants and "_"
 * is a special symbol to represent the notion of any value.
 * Given a workflow schema Ω, we sometimes may write a = x, where x is in dom(a) - {"_"},  in order to make clear
 * that every tuple over Ω satisfying the selection condition contains the value x in the attribute a.
 * In given a workflow schema Ω = a1, . . . , an, we might write Ω as a1, y in which Y = a2, . . . , an.
 * A selection condition over Ω is of the form a1θ1C1and· · ·and an θ nCnorθ over a schema Ω
 */
case class Attribute(name: String)
