/*
 * Defines a Tree leaf that holds one Int, with case-class structural equality.
 */
package myscala.ast

case class Const(v: Int) extends Tree
