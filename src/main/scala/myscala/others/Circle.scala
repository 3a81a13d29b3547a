/*
 * Immutable circle shape defined by a center point and radius.
 */
package myscala.others

case class Circle(center: Point, radius: Double) extends Shape
