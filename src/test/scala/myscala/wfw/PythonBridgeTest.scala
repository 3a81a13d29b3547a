/*
 * Runs Python code through the bridge in four ways: a connection demo, and an engine whose session
 * is shut and then served again. It also tests an executor that loads a fragment's UDF file, and
 * the smoke workflow started on one SparkContext shared by the class.
 */
package myscala.wfw

import myscala.Capture
import myscala.smoketest.wfwSmokeTest
import org.apache.spark.SparkContext
import org.junit.Assert._
import org.junit.{AfterClass, BeforeClass, Test}

// Needs the Python bridge (src/main/python/python_bridge.py) running and /desenv linked.
object PythonBridgeTest {
  var sc: SparkContext = _

  /**
   * create returns a SparkContext and Workflow pair. Only the context is kept, for the
   * startWorkflow test.
   */
  @BeforeClass def create(): Unit = sc = wfwSmokeTest.create("wff", "some Workflow")._1

  @AfterClass def stop(): Unit = sc.stop()
}

class PythonBridgeTest {
  import PythonBridgeTest._

  @Test def testPythonConnectionPrintsBothResults(): Unit = {
    val lines = Capture.out(testPythonConnection.main(Array())).split("\n")
    assertTrue(lines.contains("4.1416"))
    assertTrue(lines.contains("8.6"))
  }

  @Test def smokeTestShutsTheSessionAndTheBridgeServesTheNext(): Unit = {
    val engine = PythonSupportEngine()
    // connectAndRun is asserted before runUDF loads lib01.py, so the test passes only if the
    // bridge already knows myAdd. The incomplete 2 + yields null instead of an exception.
    assertEquals("shutdown: sessão encerrada pela ponte Python", engine.smokeTest())
    assertEquals("7", engine.connectAndRun("myAdd(3, 4)"))
    assertEquals("9", engine.runUDF("/desenv/lib01.py", "myAdd(4, 5)"))
    assertNull(engine.connectAndRun("2 +"))
  }

  @Test def executorLoadsItsFragmentsUdfLibrary(): Unit = {
    val lib = java.io.File.createTempFile("lib02", ".py")
    val myMul = "myMul" + System.nanoTime // new to the bridge on every run
    java.nio.file.Files.write(lib.toPath, s"def $myMul(a, b):\n    return a * b\n".getBytes)
    val calling = Activity(ActivityId.c, AlgebraicOperator.MAP, Params(Param("code", s"$myMul(2, 3)")))
    // Fragment 7 gets the temporary file as its library, and its executor's run must print no
    // error text while evaluating myMul(2, 3).
    WfWManager.addWorkflowFragment(WorkflowFragment(7, Array(calling)), (0, 0), RTEnvironment.Python, lib.getPath)
    assertFalse(Capture.out(WfWManager.objectRepository.executors.last.run(60)).contains("Ocorreu uma"))
    // A fresh engine still finds myMul, so the loaded function outlives the executor's run. A
    // missing library file makes perform return null.
    assertEquals("42", PythonSupportEngine().connectAndRun(s"$myMul(6, 7)"))
    assertNull(LoadPythonUDF("/desenv/nao-existe.py").perform(PythonSupportEngine()))
  }

  @Test def startedSmokeWorkflowRunsItsPythonFragment(): Unit = {
    // Capture.out stops capturing when startWorkflow returns, so the three checked texts must be
    // printed before then.
    val printed = Capture.out(WfWManager.startWorkflow(sc, wfwSmokeTest.myWorkflow))
    // lets the JVM end without waiting for the workflow's timer
    myMain.shutdownAuthorized = true
    assertTrue(printed.contains("\n17\n"))
    assertTrue(printed.contains("•• Executor using-python está iniciando seu processamento"))
    assertTrue(printed.contains("Solicitando execução do código Python. timeToLive = 60 minutos"))
  }
}
