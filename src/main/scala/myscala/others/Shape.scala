/*
 * Base class whose shapes render themselves through caller-supplied print callbacks.
 */
package myscala.others

abstract class Shape() {
  def draw(f: String => Unit): Unit = f("draw: " + toString)
  def draw_2(f: Shape => Unit): Int = {
    f(this)
    1
  }
}
