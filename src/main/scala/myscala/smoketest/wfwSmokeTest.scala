/*
 * Defines and launches a smoke-test workflow. create fills the object's mutable fields with the
 * core count, Spark context and workflow, and registers WhatToDo.printResult as the finish
 * callback, so it must run before anything reads those fields. main calls create, starts the
 * workflow, sleeps about two minutes, then prints the workflow and its PlantUML. wfwDefinition
 * registers one Python fragment, while wfwCompleteDefinition registers five fragments across
 * Python, Rserve and Scala runtimes, each given an integer pair that refers to other fragment
 * numbers.
 */
package myscala.smoketest

import scala.util.Random

import myscala.wsl.grammar.{Attribute, Relation, Schema, Tuple}
import myscala.wfw._

object wfwSmokeTest extends WorkflowDefinition {

  /**
   * coresUsed is -1 and the other two fields are null until create assigns them.
   */
  var coresUsed = -1
  var sparkContext : org.apache.spark.SparkContext = null
  var myWorkflow: Workflow = null

  /**
   * Order matters: initialize must yield the context before createWorkflow, and onFinish attaches
   * to the workflow just created; the pair is returned so callers need not read the fields.
   */
  def create(name: String, title: String="", description: String="", coresQty: Int=1 ) : (org.apache.spark.SparkContext, Workflow)= {

    coresUsed = coresQty
    sparkContext = WfWManager.initialize(this, coresUsed)
    myWorkflow = WfWManager.createWorkflow(name, title, description)
    myWorkflow.onFinish(WhatToDo.printResult())

    (sparkContext, myWorkflow)
  }

  def wfwDefinition() = {

    val r = scala.util.Random
    // Pauses 3000 to 3999 ms before defining anything.
    val r1 = r.nextInt(1000) + 3000; Thread.sleep(r1);

    val emptyRelation = Relation(Schema(), Tuple())

    val key             = Attribute("key")
    val initialTime     = Attribute("initialTime")
    val endTime         = Attribute("endTime")
    val fileName        = Attribute("fileName")
    val radius          = Attribute("radius")
    val interval        = Attribute("interval")
    val busesMesh       = Attribute("busesMesh")

    val periodSchema      = Schema(initialTime, endTime)
    val aggregationSchema = Schema(radius, interval, busesMesh)
    val fileAttributes    = fileName :: Nil

    // A null cast to Int unboxes to 0, so every (n,Null) pair below is really (n,0).
    val Null = null.asInstanceOf[Int];

    // A single-row relation whose three values line up by position with key, initialTime and
    // endTime.
    val trajectory = Relation(Schema(key,initialTime,endTime),
      Tuple("copa-do-mundo-2014", "2014-06-01","2014-07-31")
    )

    val st_aggreg_config= Relation(Schema(radius, interval, busesMesh),
      Tuple( "10"  ,  "10"   ,  "malha-2014.csv")
    )

    // ============================================================================
    // RTEnvironment.Python

    WfWManager.addWorkflowFragment(
      WorkflowFragment(1, Array(
        Activity(ActivityId.c, AlgebraicOperator.SPLIT_MAP,
          Params(
            Param("code", "generate_download_info.py") ,
            Param("attribute", null) ,
            Param("input-relation", trajectory)
          )
        )
      )), (0,Null), RTEnvironment.Python, "/desenv/lib01.py"
    )

    // Reads myWorkflow as it was last set by create.
    WfWManager.printWorkflow(myWorkflow)

  }//wfwDefinition

  def main(args: Array[String]) = {

    val coresQty = 1
    // These names shadow the object's fields but hold the same references create stored there.
    var (sparkContext, myWorkflow) = wfwSmokeTest.create("wff", "some Workflow", "Este Workflow faz varredura de parâmetros ... blá, blá, blá ...", coresQty)

    WfWManager.startWorkflow(sparkContext, myWorkflow)

    // Aguarde enquanto o workflow está sendo executado ...
    // Nothing waits on the workflow itself: main only sleeps 120000 to 120999 ms, so a run still
    // going after that is printed mid-run.
    val rnd = Random.nextInt(1000) + 120000; Thread.sleep(rnd);

    WfWManager.printWorkflow(myWorkflow)
    WfWManager.printPlantUml(sparkContext, myWorkflow)

  }

  /**
   * Same setup as wfwDefinition, then fragments numbered 1 to 5. Fragment 1 passes (0,0) and
   * fragment 2 passes (1,0), so fragment 2's pair names fragment 1.
   */
  def wfwCompleteDefinition() = {

    val r = scala.util.Random
    val r1 = r.nextInt(1000) + 3000; Thread.sleep(r1);

    val emptyRelation = Relation(Schema(), Tuple())

    val key             = Attribute("key")
    val initialTime     = Attribute("initialTime")
    val endTime         = Attribute("endTime")
    val fileName        = Attribute("fileName")
    val radius          = Attribute("radius")
    val interval        = Attribute("interval")
    val busesMesh       = Attribute("busesMesh")

    val periodSchema      = Schema(initialTime, endTime)
    val aggregationSchema = Schema(radius, interval, busesMesh)
    val fileAttributes    = fileName :: Nil

    val Null = null.asInstanceOf[Int];

    val trajectory = Relation(Schema(key,initialTime,endTime),
      Tuple("copa-do-mundo-2014", "2014-06-01","2014-07-31")
    )

    val st_aggreg_config= Relation(Schema(radius, interval, busesMesh),
      Tuple( "10"  ,  "10"   ,  "malha-2014.csv")
    )

    // ============================================================================
    // RTEnvironment.Python

    WfWManager.addWorkflowFragment(
      WorkflowFragment(1, Array(
        Activity(ActivityId.c, AlgebraicOperator.SPLIT_MAP,
          Params(
            Param("code", "generate_download_info.py") ,
            Param("attribute", null) ,
            Param("input-relation", trajectory)
          )
        ),
        Activity(ActivityId.d, AlgebraicOperator.MAP,
          Params(
            Param("code", "download.py")
          )
        )
      )), (0,Null), RTEnvironment.Python, "/desenv/lib01.py"
    )

    // ============================================================================
    // RTEnvironment.Rserve

    WfWManager.addWorkflowFragment(
      WorkflowFragment(2, Array(
        Activity(ActivityId.e, AlgebraicOperator.MAP,
          Params(
            Param("code", "generateRdata.R")
          )
        ),
        Activity(ActivityId.f, AlgebraicOperator.MAP,
          Params(
            Param("code", "remove_outliers.R")
          )
        )
      )), (1,Null), RTEnvironment.Rserve, "/desenv/lib01.R"
    )

    // Fragment 3 passes (0,0) like fragment 1, and these two are the only fragments given an
    // explicit input-relation.
    WfWManager.addWorkflowFragment(
      WorkflowFragment(3, Array(
        Activity(ActivityId.g, AlgebraicOperator.MAP,
         Params(
           Param("code", "create_virtual_stations.R") ,
           Param("input-relation", st_aggreg_config)
         )
       )
      )), (0,Null), RTEnvironment.Rserve, "/desenv/lib01.R"
    )

    // ===========================================================================

    WfWManager.addWorkflowFragment (
      WorkflowFragment(4, Array(
        Activity(ActivityId.q, AlgebraicOperator.QUERY,
          Params(
            Param("relational-expr", "cross-product")
          )
        )
      )), (2,3), RTEnvironment.Scala, ""
    )

    // Fragment 5 passes (4,0), naming fragment 4, the Scala cross-product QUERY above whose (2,3)
    // names the two Rserve fragments.
    WfWManager.addWorkflowFragment (
      WorkflowFragment(5, Array(
        Activity(ActivityId.j, AlgebraicOperator.MAP,
          Params(
            Param("code", "st_aggregation.R")
          )
        )
      )), (4,Null), RTEnvironment.Rserve, "/desenv/lib01.R"
    )

    WfWManager.printWorkflow(myWorkflow)

  }//wfwCompleteDefinition

}//wfwSmokeTest
