/*
 * Lists a relation's attributes in order, and an empty one renders as predecessor output.
 */
package myscala.wsl.new_grammar

case class Schema(attrs: Attribute*)
