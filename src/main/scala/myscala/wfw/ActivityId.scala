/*
 * Enumerates the letters a to z as the ids an Activity can take.
 */
package myscala.wfw

object ActivityId extends Enumeration {
  type ActivityId = Value
  val a, b, c, d, e, f, g, h, i, j,
  k, l, m, n, o, p, q, r, s, t,
  u, v, w, x, y, z = Value
}
