package myscala.wfw

import scala.concurrent.{Await, Future}
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.duration._
import scala.sys.process._

import myscala.smoketest.wfwSmokeTest
import org.junit.Assert._
import org.junit.Test

// Needs Rserve running on this machine (port 6311) and /desenv linked.
class RserveTest {
  def engine = RuntimeEnvironment(RTEnvironment.Rserve).runtimeSupportEngine.asInstanceOf[RserveSupportEngine]

  @Test def engineEvaluatesTheUdfLibrary(): Unit = {
    assertEquals(5.0, engine.connectAndRun("myAdd(2, 3)").asDouble, 0.0)
    assertEquals(5.0, engine.runCode("myAdd(2, 3)").asDouble, 0.0)
  }

  @Test def stoppedRserveAnswersNull(): Unit = {
    Seq("pkill", "-x", "Rserve").!
    try assertNull(engine.connectAndRun("myAdd(2, 3)"))
    finally new java.lang.ProcessBuilder("Rscript", "-e", "library(Rserve); Rserve(args='--no-save')")
      .redirectErrorStream(true).redirectOutput(java.lang.ProcessBuilder.Redirect.DISCARD).start().waitFor()
  }

  @Test def completeDefinitionRunsTheRExecutorsOnRserve(): Unit = {
    val sc = wfwSmokeTest.create("wff", "some Workflow")._1
    try {
      wfwSmokeTest.wfwCompleteDefinition()
      val executors = WfWManager.objectRepository.executors
      assertEquals(List("PythonExecutor", "RExecutor", "RExecutor", "ScalaExecutor", "RExecutor"),
        executors.map(_.getClass.getSimpleName).toList)
      // polling and two starts take about a minute; the first R executor to finish is awaited
      val message = Await.result(Future.firstCompletedOf(executors.collect { case r: RExecutor => r.f }), 75.seconds)
      assertTrue(message, message.contains(" iterações obtidas de métricas: wff[ "))
    } finally sc.stop()
  }
}
