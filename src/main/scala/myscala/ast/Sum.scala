/*
 * Defines a Tree node with two Tree children, so trees can nest arbitrarily deep.
 */
package myscala.ast

case class Sum(l: Tree, r: Tree) extends Tree
