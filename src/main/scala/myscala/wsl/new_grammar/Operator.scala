/*
 * Declares the activity and untyped input relation that an operator exposes as mutable fields.
 */
package myscala.wsl.new_grammar

trait Operator {
  // attributes
  var act : Activity
  var relation : Any
}
