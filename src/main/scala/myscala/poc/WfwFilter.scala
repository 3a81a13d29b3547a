/*
 * An Action that runs its wrapped Task; the one-argument constructor leaves params null.
 */
package myscala.poc

/* ------------------------------ Activities Classes ----------------------------------------- */
class WfwFilter( task: Task, params: ActivityParameters) extends Action {
  def this( task:Task ) { this( task, null ) }
  def perform: Unit = {
    task.execute
  }
}
