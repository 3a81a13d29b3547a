/*
 * WfWManager is a singleton that holds the program's shared mutable state: the object repository,
 * provenance, a graph and the client's workflow definition. The expected call order is initialize,
 * then createWorkflow, which binds a new ObjectRepository and Provenance to the new Workflow.
 * addWorkflowFragment and addExecutors delegate to that repository, so they need createWorkflow
 * first. startWorkflow then runs the client's definition callback, registers listeners and a
 * shutdown hook, and starts the workflow; the print helpers render the repository contents or a
 * PlantUML diagram.
 */
package myscala.wfw

import myscala.wfw.ActivityType._
import org.apache.spark.graphx.{Edge, Graph}

import myscala.wfw.GraphRepresentation._

object WfWManager
{
  var provenance:Provenance = null
  var objectRepository:ObjectRepository = null
  var graph:Graph[VertexProperty,EdgeProperty] = null

  var wfFClientDefinition:WorkflowDefinition = null //armazena referencia do objeto que implenta trait WorkflowDefinition do client

  val eventBus = new EventBus

  def initialize(client:WorkflowDefinition, coresQty:Int) = {

    this.wfFClientDefinition = client

    // The master local[coresQty] runs Spark in-process with coresQty worker threads; for example,
    // 4 gives local[4]. The caller keeps the returned context.
    val sc = new org.apache.spark.SparkContext(s"local[$coresQty]", "WordCount")

    sc //return
  }

  def createWorkflow(name: String, title:String = "", description:String = "") = {
    val w = new Workflow(name, title, description)
    this.objectRepository = new ObjectRepository(w)
    this.provenance = new Provenance(w)

    w //return
  }

  def addWorkflowFragment(wf:WorkflowFragment, predecessor:(Int,Int), rte:RTEnvironment.Value, udfLibName:String = "/desenv/lib01") =
  {
    objectRepository.addWorkflowFragment(wf, predecessor, rte, udfLibName)
  }//addWorkflowFragment

  def addExecutors(executors:Executor*) = {
    // Stays null when no executors are passed; otherwise it holds the Workflow returned by the
    // last addExecutor call.
    var w:Workflow = null
    executors.foreach {e =>
      w=objectRepository.addExecutor(e)
    }

    w //return
  }//addExecutors

  def doGraphXExamples(sc:org.apache.spark.SparkContext, w:Workflow): Unit =
  {
    val tupleList = List((1, "Prop12", 2), (2, "Prop24", 4), (4, "Prop45", 5), (5, "Prop52", 2),(6, "Prop67", 7))

    // GraphX Edge ids are Long, so the Int vertex ids here are widened.
    val rdd: org.apache.spark.rdd.RDD[Edge[String]] = sc.parallelize(tupleList).map{ case(v1, p, v2) => Edge(v1,v2,p.toString) }

    // Vertices known only from edges get the attribute "defaultProperty"; the five edges touch
    // vertices 1, 2, 4, 5, 6 and 7, so numVertices prints 6.
    val graph: Graph[Any,String] = Graph.fromEdges(rdd,"defaultProperty")

    println("\n@startuml\n")

    // This foreach runs on the RDD's partitions, so the order of class lines is not fixed.
    graph.edges.flatMap { case Edge(v1,v2,_) => List(v1,v2) }.distinct.foreach { v => println("class "+v+" {\n}") }

    println(s"num edges = ${graph.numEdges}")
    println(s"num vertices = ${graph.numVertices}")

    graph.edges.collect().foreach {e => println(s"${e.srcId} --> ${e.dstId} : ${e.attr}")}

    println("\n@enduml\n")

    val t = List((1L, "Prop12", 2L), (2L, "Prop24", 4L), (4L, "Prop45", 5L), (5L, "Prop52", 2L),(6L, "Prop67", 7L))

    val g = wfwHelper.buildGraphX(sc,t)

    println( wfwHelper.getDiagram(sc, w, g) )
  }

  def doLesMiserables() = {
    println("\nDataset LesMiserables - Vitor Hugo\n")

    val personagens = dataset.tupleList.flatMap(t => List(t._1,t._2)).distinct.sorted

    personagens.foreach(println)

    println(s"${personagens.length} Personagens Totais")

    // Sorting happens before distinct; tuples compare field by field, so equal pairs end up
    // adjacent.
    val filtrado = dataset.tupleList.filter(t => t._1=="Valjean" || t._2=="Valjean" ).sorted.distinct

    filtrado.foreach(println)

    println(s"${filtrado.length} Relacionamentos do Valjean")

  }

  def printWorkflow(w: Workflow) = {

    var ret = s"\nWorkflow ${w.name}"
    var firstWF = true
    objectRepository.workflowFragments.foreach  {wf =>
      if (!firstWF) ret+=""
      ret += s"\n  WorkflowFragment ${wf.id} ${wf.name}\n    "
      firstWF=false
      var firstActivity=true
      wf.activities.foreach {a =>
        if (!firstActivity) ret += "\n    "
        ret+=s"Activity ${a.id} ${a.name} ${a.operator} ${a.params.toJSON()} ${a.uuid}"
        firstActivity=false
      }
    }
    println(s"\n••••••••••\n$ret\n••••••••••\n")

  }//printWorkflow

  def printPlantUml(sc:org.apache.spark.SparkContext, w:Workflow) = {

    // Builds a graph from the workflow's graphXSymbols tuples and renders it in PLANTUML_WORKFLOW
    // mode.
    println(wfwHelper.getDiagram(sc, w, wfwHelper.buildGraphX(sc, wfwHelper.getTupleListForGraphX(w, w.graphXSymbols, w) ), PLANTUML_WORKFLOW) )

    import scala.util.Random
    val r1 = Random.nextInt(1000)+1000
    // r1 is in the range 1000 to 1999 ms.
    Thread.sleep(r1)

  }//printPlantUml

  def startWorkflow(sc: org.apache.spark.SparkContext, workflow:Workflow) =
  {
    // Needs initialize to have run first; otherwise wfFClientDefinition is null and this call
    // throws NullPointerException.
    this.wfFClientDefinition.wfwDefinition() //método de interface a ser implementado no projeto da aplicação

    val tt = List (SML, UML, ES, ActivityType.GENERIC)

    println(s"Tipos de Activity suportadas : $tt")

    import myscala.wfw.{wfwED => ed}

    this.eventBus.addSubscriber("DeadEventListener" , ed.deadEventListener , ed)

    import myscala.wfw.myMain.shutdownRequested, myscala.wfw.myMain.shutdownAuthorized

    // The hook sets shutdownRequested, then polls shutdownAuthorized every 10 seconds and prints
    // 10, 20, … seconds elapsed. JVM exit is held until other code sets the flag.
    sys addShutdownHook {
      println ("Shutdown solicitado. Pode ocorrer um delay de até um 2 minutos para iniciar o procedimento de shutdown")
      shutdownRequested=true
      println ("Aguardando finalização dos processos")
      var counter:Int=1
      while ( ! shutdownAuthorized )
      {
        Thread.sleep(10000)
        println (s"${counter*10} segundos desde o inicio do Shutdown. Aguardando finalização dos processos")
        counter+=1
      }
    }

    // Starts only after the subscriber and hook are registered, so dead events and shutdown
    // requests during the run are handled.
    workflow.start()

  }//startWorkflow

}//object WfWManager
