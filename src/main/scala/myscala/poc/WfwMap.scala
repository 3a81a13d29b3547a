/*
 * An Action whose perform delegates once to the wrapped Task's execute.
 */
package myscala.poc

class WfwMap(task: Task, params: ActivityParameters) extends Action {
  def this( task:Task ) { this( task, null ) }
  def perform: Unit = {
    task.execute
  }
}
