/*
 * Constructing a WorkflowManager does all of its work: it gets or creates a Spark session on all
 * local cores and generates a random ten-vertex graph with Double edge attributes. It then
 * registers three actions that share one parameter list and runs them.
 */
package myscala.poc

import myscala.poc.actn.activation._
import org.apache.spark.graphx.Graph
import org.apache.spark.graphx.util.GraphGenerators
import org.apache.spark.sql.SparkSession

class WorkflowManager() {

  val mode = "local[*]"
  val spark = SparkSession
     .builder
     .appName("WorkflowManager")
     .config("spark.master", mode)
     .getOrCreate()
  val sc = spark.sparkContext

  val graph: Graph[Long, Double] =
      GraphGenerators.logNormalGraph(spark.sparkContext, numVertices = 10).mapEdges(e => e.attr.toDouble)

  //from here on Workflow Spec.
  val myWfw = new Workflow

  val params = new ActivityParameters().put("input <- xyz.csv").put("k <- 20")

  // run performs the actions in this registration order.
  myWfw.register(wfwMap(params))
  myWfw.register(wfwFilter(params))
  myWfw.register(wfwSplitMap(params))
  myWfw.run() //dataflow execution.

} // end WorkflowManager
