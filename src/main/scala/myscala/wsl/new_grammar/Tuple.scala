/*
 * Holds one row's untyped values in the same order as the Schema attributes.
 */
package myscala.wsl.new_grammar

case class Tuple(values: Any*)
