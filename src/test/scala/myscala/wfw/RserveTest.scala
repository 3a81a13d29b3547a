/*
 * Exercises the R engines through Rserve: evaluating library calls, and a failing call that yields
 * null and prints its error event. It also runs the complete smoke definition, whose R executors
 * must produce a metrics message.
 */
package myscala.wfw

import scala.concurrent.{Await, Future}
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.duration._

import myscala.Capture
import myscala.smoketest.wfwSmokeTest
import org.junit.Assert._
import org.junit.Test

// Needs Rserve running on this machine (port 6311) and /desenv linked.
class RserveTest {
  /**
   * A def is evaluated again at each use, so each test keeps one engine in a val and checks its
   * own uuid against that one.
   */
  def engine = RuntimeEnvironment(RTEnvironment.Rserve).runtimeSupportEngine.asInstanceOf[RserveSupportEngine]

  @Test def engineEvaluatesTheUdfLibrary(): Unit = {
    val e = engine
    // A delta of 0.0 demands exactly 5.0. connectAndRun and runCode both reach myAdd, while runUDF
    // loads lib01.R first.
    assertEquals(5.0, e.connectAndRun("myAdd(2, 3)").asDouble, 0.0)
    assertEquals(5.0, e.runCode("myAdd(2, 3)").asDouble, 0.0)
    assertEquals(9.0, e.runUDF("/desenv/lib01.R", "myAdd(4, 5)").asDouble, 0.0)
    // The Rjava choice also yields an RserveSupportEngine, so the same cast and call apply.
    val rjava = RuntimeEnvironment(RTEnvironment.Rjava).runtimeSupportEngine.asInstanceOf[RserveSupportEngine]
    assertEquals(5.0, rjava.connectAndRun("myAdd(2, 3)").asDouble, 0.0)
  }

  @Test def failingRCodeAnswersNullAndPostsItsErrorCode(): Unit = {
    val e = engine
    // assertNull runs inside Capture.out so that the event text printed during the failing call is
    // captured.
    val printed = Capture.out(assertNull(e.connectAndRun("stop('erro')")))
    assertTrue(printed.contains(" engine.uuid: " + e.uuid + " -> evt RserveSupportEngine.connect() disse: 'engine.uuid: " + e.uuid + " Conexão com ERRO. code = 1'"))
  }

  @Test def completeDefinitionRunsTheRExecutorsOnRserve(): Unit = {
    val sc = wfwSmokeTest.create("wff", "some Workflow")._1
    // The finally stops this test's own SparkContext even when waiting or asserting fails.
    try {
      wfwSmokeTest.wfwCompleteDefinition()
      val executors = WfWManager.objectRepository.executors
      // The expected order is one Python, three R and one Scala executor.
      assertEquals(List("PythonExecutor", "RExecutor", "RExecutor", "ScalaExecutor", "RExecutor"),
        executors.map(_.getClass.getSimpleName).toList)
      // polling and two starts take about a minute; the first R executor to finish is awaited
      val message = Await.result(Future.firstCompletedOf(executors.collect { case r: RExecutor => r.f }), 75.seconds)
      assertTrue(message, message.contains(" iterações obtidas de métricas: wff[ "))
    } finally sc.stop()
  }
}
