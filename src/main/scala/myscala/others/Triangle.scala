/*
 * Immutable triangle defined by three corner points.
 */
package myscala.others

case class Triangle(p1: Point, p2: Point, p3: Point) extends Shape
