/*
 * Holds the mutable lists of workflow fragments and executors for one Workflow.
 * addWorkflowFragment sets the fragment's predecessor, appends it and opens provenance metrics for
 * its id. It then builds the executor for the runtime and hands it to WfWManager, not to this
 * repository's own list. Every add method returns the workflow, so calls can be chained.
 */
package myscala.wfw

case class ObjectRepository(workflow: Workflow)  {

  import WfWManager.provenance
  import scala.collection.mutable.ArrayBuffer

  var workflowFragments = ArrayBuffer[WorkflowFragment]()
  var executors         = ArrayBuffer[Executor]()

  def addWorkflowFragment(wf: WorkflowFragment,
                          predecessor: (Int, Int),
                          rte: RTEnvironment.Value,
                          udfLibName: String = "/desenv/lib01"): Workflow = {

    wf.predecessor = predecessor
    workflowFragments += wf
    provenance.addMetricsForWorkflowFragment(wf.id)

    val executor = rte match {
      case RTEnvironment.Rserve   => new RExecutor      (workflow, wf.id, "using-r-serve",    new RuntimeEnvironment(rte), udfLibName = udfLibName)
      case RTEnvironment.Python   => new PythonExecutor (workflow, wf.id, "using-python",     new RuntimeEnvironment(rte), udfLibName = udfLibName)
      case RTEnvironment.Scala    => new ScalaExecutor  (workflow, wf.id, "using-scala",      new RuntimeEnvironment(rte))
      // Any other runtime value throws, but only after the fragment has been appended and its
      // metrics added.
      case _                      => throw new RuntimeException("scala.MatchError na classe " + this.getClass.getCanonicalName)
    }

    WfWManager.addExecutors(executor)

    workflow
  }

  def addExecutor(executor: Executor)= {
    executors += executor
    println(s"Um 'Executor' adicionado. Temos agora ${executors.length} Executors")
    workflow
  }

  def addExecutors(exs: Seq[Executor])= {
    exs.foreach(e => executors += e)
    println(s"${exs.length} 'Executors' adicionados")
    workflow
  }
}  // ObjectRepository
