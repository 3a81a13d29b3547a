/*
 * Contract for defining a workflow. create returns a SparkContext paired with a Workflow, and its
 * id defaults to -1.
 */
package myscala.wfw

import org.apache.spark.SparkContext

trait WorkflowDefinition
{
  def create(name: String, 
             title: String = "", 
             description: String = "", 
             id: Int = -1): Tuple2[SparkContext, Workflow]
  def wfwDefinition(): Unit
}
