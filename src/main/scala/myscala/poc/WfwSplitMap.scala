/*
 * An Action that delegates perform to its Task; the one-argument constructor passes null params.
 */
package myscala.poc

class WfwSplitMap( task:Task, params:ActivityParameters ) extends Action {
  def this( task:Task ) { this( task, null ) }
  def perform: Unit =  {
    task.execute
  }
}
