/*
 * Checks that a new WorkflowManager holds the actions WfwMap, WfwFilter and WfwSplitMap, in that
 * order, and a ten-vertex graph.
 */
package myscala.poc

import org.junit.Assert._
import org.junit.Test

class WorkflowManagerTest {
  @Test def constructingRunsMapFilterSplitMapOnTheGraph(): Unit = {
    val manager = new WorkflowManager()
    // The finally stops the manager's Spark session even when an assertion fails.
    try {
      assertEquals(List("WfwMap", "WfwFilter", "WfwSplitMap"), manager.myWfw.actions.map(_.getClass.getSimpleName).toList)
      assertEquals(10L, manager.graph.numVertices)
    } finally manager.spark.stop()
  }
}
