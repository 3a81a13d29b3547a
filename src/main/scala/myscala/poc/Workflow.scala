package myscala.poc

import scala.collection.mutable.ListBuffer

class Workflow {
  var actions = new ListBuffer[Action]
  def register( action: Action ): Unit = {
    actions += action
  }
  def run(): Unit = {
    // Runs sequentially in registration order; an exception skips later actions.
    actions.foreach( a => a.perform ) // perform each activitys action, one after the other
  }
}
