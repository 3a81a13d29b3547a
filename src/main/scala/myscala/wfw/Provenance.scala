/*
 * Collects one Metrics per workflow fragment; each addition also becomes the current metrics
 * value.
 */
package myscala.wfw

import scala.collection.mutable.ArrayBuffer

case class Provenance(val workflow: Workflow, var metrics: Metrics = null) {

  var metricsForWorkflowFragments: ArrayBuffer[Metrics] = ArrayBuffer[Metrics]()

  def addMetricsForWorkflowFragment(workflowFragmentId: Int) {
    metrics = new Metrics(workflow, workflowFragmentId)
    metricsForWorkflowFragments += metrics
  }


}
