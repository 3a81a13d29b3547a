package myscala.wsl.grammar

/* A tuple over a schema is a function that associates each attribute a ∈ Ω with a value in dom(a).
 * Although a may be a timestamp in some contexts, we will represent it here as a particular value of the domain.
 * For the sake of simplicity, in the sequel we will assume that every tuple has a timestamp associated to it.
 * In our approach, the timestamp is an application specific attribute (for example initial_time) with domain equals
 * to DATETIME_WSL, thus not a built-in notion.
 * The notation for t(a) is t[a] and all tuples over a schema Ω is
 */
case class Tuple(values: Any*)
