/*
 * Builds the smoke workflow once for the class and checks its text listing and its PlantUML
 * drawing. It also checks two GraphX demos: a six-vertex sample graph and the Les Misérables
 * character graph.
 */
package myscala.wfw

import myscala.Capture
import myscala.smoketest.wfwSmokeTest
import org.apache.spark.SparkContext
import org.junit.Assert._
import org.junit.{AfterClass, BeforeClass, Test}

/**
 * The static-forwarded hooks run once, so both tests share the sc and w from a single create call.
 */
object WfWManagerTest {
  var sc: SparkContext = _
  var w: Workflow = _

  @BeforeClass def create(): Unit = {
    val (context, workflow) = wfwSmokeTest.create("wff", "some Workflow")
    sc = context
    w = workflow
  }

  @AfterClass def stop(): Unit = sc.stop()
}

class WfWManagerTest {
  import WfWManagerTest._

  @Test def smokeWorkflowPrintsAndDrawsItsFragment(): Unit = {
    val printed = Capture.out(wfwSmokeTest.wfwDefinition())
    // The listing nests the fragment under Workflow wff and its activity c under the fragment,
    // each level indented two more spaces.
    assertTrue(printed.contains("\nWorkflow wff\n  WorkflowFragment 1 \n    Activity c  SPLIT_MAP [ { \"code\", \"generate_download_info.py\" }"))
    val uml = Capture.out(WfWManager.printPlantUml(sc, w))
    // With a gUuid.long of 123, the name is WorkflowFragment 123. get throws
    // NoSuchElementException if w holds no WorkflowFragment symbol.
    val fragment = "WorkflowFragment " + (w.graphXSymbols.find(_.value.className == "WorkflowFragment").get.gUuid.long)
    assertTrue(uml.contains("class \"" + fragment + "\" << (F,#FF7700) workflow-fragment >>"))
    assertTrue(uml.contains("\"" + fragment + "\" --> \"Activity "))
    assertTrue(uml.contains("@enduml"))
  }

  @Test def graphXExamplesDrawTheSampleAndListLesMiserables(): Unit = {
    val printed = Capture.out(WfWManager.doGraphXExamples(sc, w))
    assertTrue(printed.contains("num edges = 5\nnum vertices = 6\n"))
    assertTrue(printed.contains("5 --> 2 : Prop52"))
    val les = Capture.out(WfWManager.doLesMiserables())
    // The Les Misérables listing must count 77 characters and include the Cosette and Valjean pair
    // with 31.
    assertTrue(les.contains("77 Personagens Totais"))
    assertTrue(les.contains("(Cosette,Valjean,31)"))
  }
}
