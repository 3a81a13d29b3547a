/*
 * Immutable 2D point whose coordinates default to 0.0.
 */
package myscala.others

case class Point(x: Double = 0.0, y: Double = 0.0)
