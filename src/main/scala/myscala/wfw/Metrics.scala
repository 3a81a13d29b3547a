/*
 * Keeps mutable counters for one workflow fragment; both increment methods add to their field and
 * return the new total.
 */
package myscala.wfw

case class Metrics(val w: Workflow = null, val workflowFragmentId: Int = -1,
                   var counter: Int = 1, var totalTimeSleeping: Int = 0) {
  def incCounter(): Int = {
    counter += 1
    counter
  }
  def incTotal(t: Int): Int = {
    totalTimeSleeping += t
    totalTimeSleeping
  }
  override def toString = w.name.toString+"[ "+workflowFragmentId+" ]"
}
