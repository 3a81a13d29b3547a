/*
 * Factory methods pair each activity kind with a Task: wfwMap wraps SKMeans with the given params,
 * while wfwFilter and wfwSplitMap wrap RKMeans without passing params, so those actions hold null.
 */
package myscala.poc.actn

import myscala.poc.{Action, ActivityParameters, RKMeans, SKMeans, WfwFilter, WfwMap, WfwSplitMap}

/* ------------------------------ Activities Methods------- ----------------------------------------- */
object activation {
  var status = "ready"
  def wfwMap( params:ActivityParameters ): Action = {
      val task = new SKMeans()
      new WfwMap(task,params)
  }
  def wfwFilter( params:ActivityParameters ): Action = {
    val task = new RKMeans()
    new WfwFilter(task)
  }
  def wfwSplitMap( params:ActivityParameters ): Action = {
    val task = new RKMeans()
    new WfwSplitMap(task)
  }

}
