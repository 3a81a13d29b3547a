/*
 * Defines a Tree leaf that holds one String, with case-class structural equality.
 */
package myscala.ast

case class Var(n: String) extends Tree
