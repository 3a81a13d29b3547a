/*
 * Immutable rectangle given by its lower-left corner, height and width.
 */
package myscala.others

case class Rectangle(lowerLeft: Point, height: Double, width: Double) extends Shape
