/*
 * Checks that a workflow hands its finishing relation to the onFinish callback. It also checks
 * that fragment environments and GraphX symbols can be looked up again.
 */
package myscala.wfw

import org.junit.Assert._
import org.junit.Test

class WorkflowTest {
  @Test def timerStopHandsTheFinishRelationToOnFinish(): Unit = {
    var received: LLRelation[List[List[ValueObject]]] = null
    val w = WfWManager.createWorkflow("fim").onFinish(r => { received = r; r })
    // With the flag raised before start, the workflow is expected to finish by itself. The finally
    // lowers it so it does not leak into later tests.
    myMain.shutdownRequested = true
    try {
      w.start()
      // Polls at most 50 times every 100 ms, about 5 seconds. If nothing arrives, received stays
      // null and the schema read below throws NullPointerException.
      for (_ <- 1 to 50 if received == null) Thread.sleep(100)
    } finally myMain.shutdownRequested = false
    assertEquals(List("metodo", "tamanho", "par_r", "par_i", "treino", "teste"), received.schema.toList)
  }

  @Test def fragmentEnvironmentAndSymbolObjectsAreFoundAgain(): Unit = {
    val w = WfWManager.createWorkflow("env")
    // No workflow is passed, yet w.getRuntimeEnvironment(5) must return the new executor's
    // environment, so the fragment joins the workflow created just before.
    WfWManager.addWorkflowFragment(WorkflowFragment(5, Array()), (0, 0), RTEnvironment.Scala)
    val executor = WfWManager.objectRepository.executors.last.asInstanceOf[ScalaExecutor]
    assertSame(executor.runtimeEnvironment, w.getRuntimeEnvironment(5))
    w.addGraphXSymbol(GraphXSymbol(GraphXuuid(4242), "env", "env", GraphXSymbolValue("Workflow", w.uuid, w)))
    // getObjectByUuid must return the very object stored under uuid 4242, not a copy.
    assertSame(w, wfwHelper.getObjectByUuid(w, 4242))
  }
}
