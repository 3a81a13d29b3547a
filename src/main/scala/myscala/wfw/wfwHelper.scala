/*
 * Turns a workflow into a GraphX graph and then into PlantUML text. getTupleListForGraphX walks a
 * Workflow depth-first, appending a GraphXSymbol per workflow, fragment and activity to the buffer
 * it is given and returning (source, label, destination) edge tuples. buildGraphX makes a Graph
 * from those tuples. getDiagram resolves each vertex id back through w.getGraphXSymbol to write
 * class blocks and arrows. Symbol ids are the shared uuidForGraphXSupport counter plus a per-class
 * offset.
 */
package myscala.wfw

import org.apache.spark.SparkContext
import org.apache.spark.graphx.{Edge, Graph}

object wfwHelper {
  import scala.util.control.Breaks
  import java.util.concurrent.atomic.AtomicInteger

  val objectPool = new myscala.wfw.ObjectPool
  val breaks = new Breaks

  /**
   * Each kind of id has its own counter starting at zero, so the first id is 1, and ids from
   * different counters can be equal.
   */
  val uuidForOthersObjects     = new AtomicInteger()
  val uuidForObjectOnPool      = new AtomicInteger()
  val uuidForExecutor          = new AtomicInteger()
  val uuidForED                = new AtomicInteger()
  val uuidForTask              = new AtomicInteger()
  val uuidForAlgebraicOperator = new AtomicInteger()
  val uuidForSupportEngine     = new AtomicInteger()
  val uuidForGraphXSupport     = new AtomicInteger()

  def addObjectToPool(name: String, obj: Any) = objectPool.addObject(name, obj)
  def getObjectFromPool(uuid: Long) = objectPool.getObjectByUuid(uuid)

  /**
   * Returns an empty string when w has no symbol for the id. Returns null when the symbol's class
   * name is not Workflow, WorkflowFragment or Activity. Otherwise returns the stored object cast
   * to that class.
   */
  def getObjectByUuid(w: Workflow, uuid: Long): Any = {
    val graphXSymbol = w.getGraphXSymbol(GraphXuuid(uuid))
    if (graphXSymbol == null) {
      ""
    } else {
      val graphXSymbolValue = graphXSymbol.value

      if (graphXSymbolValue.className == "Workflow")
        graphXSymbolValue.obj.asInstanceOf[myscala.wfw.Workflow]
      else if (graphXSymbolValue.className == "WorkflowFragment")
        graphXSymbolValue.obj.asInstanceOf[myscala.wfw.WorkflowFragment]
      else if (graphXSymbolValue.className == "Activity")
        graphXSymbolValue.obj.asInstanceOf[myscala.wfw.Activity]
      else null

    }
  }

  def newUuidForObjectOnPool: Long      = uuidForObjectOnPool.incrementAndGet().longValue
  def newUuid:Long                      = uuidForOthersObjects.incrementAndGet().longValue
  def newUuidForExecutor(): Long        = uuidForExecutor.incrementAndGet().longValue
  def newUuidForSupportEngine: Long     = uuidForSupportEngine.incrementAndGet().longValue
  def newUuidForAlgebraicOperator: Long = uuidForAlgebraicOperator.incrementAndGet().longValue
  /**
   * Unlike the others, this wraps the id in GraphXuuid; addGraphXSymbolToTable then adds a class
   * offset to it.
   */
  def newUuidForGraphXSupport           = GraphXuuid(uuidForGraphXSupport.incrementAndGet().longValue)



  /**
   * Prints the parameters as JSON, then scans every one. The last parameter named code wins, and
   * the result is empty when none is.
   */
  def getPythonCodeForActivity(act: myscala.wfw.Activity) = {
    println(act.params.toJSON())
    var ret = ""
    act.params.params.foreach( p => if (p.name == "code") ret = p.value.asInstanceOf[String] )
    ret
  }

  import org.apache.spark.rdd.RDD
  import scala.collection.mutable.ArrayBuffer

  /**
   * Each tuple (source, label, destination) becomes Edge(source, destination, label). Vertices
   * exist only as edge endpoints, and each gets the attribute "defaultProperty".
   */
  def buildGraphX(sparkContext: SparkContext, tupleList: List[(Long, String, Long)]) : Graph[Any, String] = {
    val rdd: RDD[Edge[String]] =
      // Create an RDD for the edges
      sparkContext.parallelize(tupleList).map( t => Edge(t._1, t._3, t._2.toString))

    // Build the initial Graph
    Graph.fromEdges(rdd, defaultValue = "defaultProperty")
  }

  /**
   * Emits a single attribute line holding the symbol's uuid; for example, uuid 7 gives "+ id = 7".
   */
  def getUmlAttributesForClass(w: Workflow, obj: myscala.wfw.GraphXSymbolValue): String = {

    val objRef = getObjectByUuid(w, obj.uuid).toString

    s"""+ id = ${obj.uuid}\n"""
  }

  /**
   * Vertex ids come from the edges, so isolated vertices never appear. For PLANTUML_WORKFLOW, each
   * id with a symbol becomes a class block titled with its class name and id; ids without one are
   * left out. Each edge becomes an arrow labelled run, or an error note when either end has no
   * symbol. Any other representation writes no classes and plain id arrows.
   */
  def getDiagram(sparkContext: SparkContext, w: Workflow, g: Graph[Any, String], graphType : GraphRepresentation.Value =GraphRepresentation.PLANTUML_WORKFLOW): String = {
    var ret : String = "\n@startuml\n"

    g.edges.flatMap( edge => List(edge.srcId, edge.dstId) ).distinct().foreach( item => println())

    val classes = g.edges.flatMap( edge => List(edge.srcId, edge.dstId) ).distinct()
    println("»»»» classes: ")
    // RDD.foreach runs inside Spark tasks, so this listing prints wherever those tasks run.
    classes.foreach(c => {
        val graphXSymbol = w.getGraphXSymbol(GraphXuuid(c))
        if (graphXSymbol == null)
          println("ERRO não achou GraphXSymbol: " + c + "")
        else
          println(graphXSymbol)
    })

    println("")

    var tmp = classes.collect().foldLeft("")((s, e) => {
      if (GraphRepresentation.PLANTUML_WORKFLOW == graphType) {
        val graphXSymbol = w.getGraphXSymbol(GraphXuuid(e))
        if (graphXSymbol == null) {
          s
        } else {

          val plantUmlEntity = graphXSymbol.value.className + " " + e
          s + s"""class \"$plantUmlEntity\" ${getClassDecoratorForPlantUML(graphXSymbol.value.className)}  {\n""" + getUmlAttributesForClass(w, graphXSymbol.value) + "}\n"
        }
      } else {
        ""
      }
    }
    )

    ret = ret + tmp

    tmp = g.edges.collect().foldLeft("")( (s, edge) => {
      if (GraphRepresentation.PLANTUML_WORKFLOW == graphType) {
        val graphXSymbolForSrc = w.getGraphXSymbol(GraphXuuid(edge.srcId))

        if (graphXSymbolForSrc == null) {
          s + "note \"ERRO: não achou source\\ncom ID " + edge.srcId + "\" as N" + edge.srcId + "\n"
        } else {
          val plantUmlEntityForSrc = graphXSymbolForSrc.value.className + " " + edge.srcId

          val graphXSymbolForDest = w.getGraphXSymbol(GraphXuuid(edge.dstId))
          if (graphXSymbolForDest == null) {
            s + "note \"ERRO: não achou destination\\ncom ID " + edge.dstId + "\" as N" + edge.dstId + "\n"
          } else {
            val plantUmlEntity = graphXSymbolForDest.value.className + " " + edge.dstId

            s + s"""\"$plantUmlEntityForSrc\" --> \"$plantUmlEntity\"  :  run \n"""
          }
        }
      } else {
        s + s"${edge.srcId} --> ${edge.dstId} ${edge.attr} : ${edge.attr}\n"
      }

    })

    ret = ret + tmp
    ret = ret + "\n\nhide methods\n\n@enduml\n"

    ret
 }

  /**
   * Looks up the fixed id 1000. When it is absent, this advances the shared GraphX counter by one,
   * then builds and returns a symbol named root for WfWManager with uuid 0.
   */
  def getGraphXSymbolForRoot(w: Workflow, name: String): myscala.wfw.GraphXSymbol = {

    val rootUuid = 1000L

    val gSymbol = w.getGraphXSymbol(GraphXuuid(rootUuid))
    if (gSymbol == null) {
      newUuidForGraphXSupport
      myscala.wfw.GraphXSymbol(
        gUuid = GraphXuuid(rootUuid),
        name      = "root",
        title     = "root node for " + name,
        value     = myscala.wfw.GraphXSymbolValue(className = "WfWManager", uuid = 0L) )
    } else
      gSymbol
  }

  def printMe(params: Any*): Unit = {

      for(param <- params) {
        println(param)
      }
  }

  /**
   * Offsets put symbol ids of different classes in separate ranges; for example, a
   * WorkflowFragment created when the counter reaches 3 gets 2003. Unmatched classes get 9000.
   */
  def getShiftValueForGraphXuuid(obj: Any): Int = classDriver(obj.getClass.getSimpleName,
    () => 1000,  //myscala.wfw.Workflow
    () => 2000,  //myscala.wfw.WorkflowFragment
    () => 3000,  //myscala.wfw.Activity
    () => 4000,  //myscala.wfw.Val
    () => 5000,  //myscala.wfw.RuntimeEnvironment
    () => 6000,  //myscala.wfw.RuntimeSupportEngine
    () => 7000,  //myscala.wfw.RserveSupportEngine
    () => 7100,  //myscala.wfw.PythonSupportEngine
    () => 7200,  //myscala.wfw.ScalaSupportEngine
    () => 9000).asInstanceOf[Int]

  /**
   * Matches a class name and evaluates only the function at its position: 0 Workflow, 1
   * WorkflowFragment, 2 Activity, 3 Val, 4 RuntimeEnvironment, 5 RuntimeSupportEngine, 6 Rserve, 7
   * Python, 8 Scala, 9 anything else. Callers must pass all ten functions, or the index lookup
   * throws.
   */
  def classDriver(actualValue: Any, params: (() => Any)*) : Any     = {  // Any  = Int ou String ...? Ou talvez alguma OUTRA classe

    val parameters = params.toArray

    actualValue match {
      case "Workflow"            => parameters(0)()  // Workflow *DEVE* ter o menor UUID
      case "WorkflowFragment"    => parameters(1)()
      case "Activity"            => parameters(2)()
      case "Val"                 => parameters(3)()
      case "RuntimeEnvironment"  => parameters(4)()
      case "RuntimeSupportEngine"=> parameters(5)()
      case "RserveSupportEngine" => parameters(6)()
      case "PythonSupportEngine" => parameters(7)()
      case "ScalaSupportEngine"  => parameters(8)()
      case _                     => parameters(9)()
     }
  }

  def getClassDecoratorForPlantUML(obj: Any): String = {
    // A String is taken as a class name already, which is what getDiagram passes; any other object
    // is replaced by its class's simple name.
    val o = if (obj.getClass.getSimpleName == "String") obj else obj.getClass.getSimpleName

    classDriver(o,
      () => "<< (W,#00AA00) WORKFLOW >>",
      () => "<< (F,#FF7700) workflow-fragment >>",
      () => "<< (A,#00EEDD) activity >>",
      () => "<<(O,#CC7700) algebraic-operator>>",
      () => "<< (X,#00AA00) runtime-environment >>",
      () => "<< (E,#00AA00) support-engine >>",
      () => "<< (R,#00AA00) r-serve >>",
      () => "<< (P,#00AA00) python >>",
      () => "<< (S,#00AA00) scala >>",
      () => "<< (0,#00AA00) other >>"

    ).asInstanceOf[String]
  }

  /**
   * Only Workflow, WorkflowFragment and Activity nodes produce symbols and edges; the other kinds
   * are only printed. Edges are appended after a node's children are visited, so a fragment's
   * activity edges come before its own edge.
   */
  def getTupleListForGraphX(w: Workflow, graphXSymbols :  ArrayBuffer[GraphXSymbol], firstNode: Any) : List[(Long, String, Long)] = {

    var tuples : ArrayBuffer[(Long, String, Long)] = ArrayBuffer()
    println("ππππ ••• INICIO DE getTupleListForGraphX ")

    var wkf = ""
    // Starting at -1 means a fragment reached without first passing a Workflow gets -1 as its edge
    // source.
    var gUuidForPredecessor : GraphXuuid = GraphXuuid(-1)
    var currentWorkflowFragment : WorkflowFragment = null

    var gUuidWorkflowFragment : GraphXuuid = null

    // Casts obj to Identifiable and records the workflow's name as both name and title, whatever
    // name is passed in.
    def addGraphXSymbolToTable(w: Workflow,name: String, obj: Any): GraphXuuid = {
      val deslocamento = getShiftValueForGraphXuuid(obj)

      val gUuid = GraphXuuid(newUuidForGraphXSupport.long + deslocamento)

      graphXSymbols += GraphXSymbol(
        gUuid     = gUuid,
        name      = w.name,
        title     = w.name,
        value     = GraphXSymbolValue(className = obj.getClass.getSimpleName, uuid = obj.asInstanceOf[Identifiable].uuid))

      gUuid
    }

    def createAndAddTuple(obj: Any, nodeDesc: String, sourceUuid: Long, destUuid: Long) : (Long, String, Long) = {
      println("******* " + obj)
      val tuple = (sourceUuid, nodeDesc, destUuid)
      println("******* " + tuple)
      tuples += tuple
      tuple
    }

      // Shares gUuidForPredecessor and gUuidWorkflowFragment with the enclosing method. Each
      // fragment sets gUuidWorkflowFragment before its activities are visited, so the activities
      // link to that fragment.
      def navPreorder(g: Any) : Unit = {   // DFT = depth-first traversal
        println("»»»»»»»»»» " + g)

        g.getClass.getSimpleName match {
          case x if x equals "Workflow"  =>
            val workflowObj = g.asInstanceOf[myscala.wfw.Workflow]
            wkf = workflowObj .name

            val gUuid = addGraphXSymbolToTable(workflowObj , workflowObj.name, g)
            gUuidForPredecessor = gUuid

            // Fragments come from WfWManager's global repository, not from workflowObj, so every
            // registered fragment is linked to this workflow.
            WfWManager.objectRepository.workflowFragments.foreach(a => {
              navPreorder(a)
            })

            println("++++ gUuid para hello " + gUuid)

          case x if x equals "WorkflowFragment"   =>
              val a = g.asInstanceOf[myscala.wfw.WorkflowFragment]
              currentWorkflowFragment = a

              val gUuid     = addGraphXSymbolToTable(w, a.name, g)

              val uuidDest  = gUuid
              gUuidWorkflowFragment = gUuid
              a.activities.foreach( t => navPreorder(t) )

              val uuidSource = gUuidForPredecessor
              val nodeDesc   = g.getClass.getSimpleName + " " + gUuid.long

            createAndAddTuple(g.getClass.getSimpleName, nodeDesc, uuidSource.long, uuidDest.long)

          case x if x equals "Activity" =>
            val t = g.asInstanceOf[myscala.wfw.Activity]

            val gUuid = addGraphXSymbolToTable(w, t.name, g)

            val uuidDest  = gUuid
            // An operator that matches the Val or AlgebraicOperator cases is only printed; no
            // symbol or edge comes from it.
            navPreorder(t.operator)

            // The source is the fragment set most recently, which during a fragment walk is the
            // one enclosing this activity.
            val uuidSource = gUuidWorkflowFragment
            val nodeDesc   = g.getClass.getSimpleName + " " +gUuid.long
            createAndAddTuple(g.getClass.getSimpleName, nodeDesc, uuidSource.long, uuidDest.long)

          case x if x equals "RuntimeEnvironment" =>
            val r = g.asInstanceOf[RuntimeEnvironment]
            if (r.runtimeSupportEngine == null) {}

            println(s"ππππ ••• RuntimeEnvironment ${r.env}" )

          case x if x equals "RuntimeSupportEngine" =>
            val se = g.asInstanceOf[RuntimeSupportEngine]
            println(s"ππππ ••• RuntimeSupportEngine ${se} classe '" + g.getClass.getCanonicalName + "'"  )

          case x if x equals "RpipeSupportEngine" =>
            val se = g.asInstanceOf[RpipeSupportEngine]
            println(s"ππππ ••• RpipeSupportEngine ${se} classe '" + g.getClass.getCanonicalName + "'"  )

          case x if x equals "RserveSupportEngine" =>
            val se = g.asInstanceOf[RserveSupportEngine]
            // A null library name or connection is printed as an empty string.
            val udfLibraryFileName: String = if (se.udfLibraryFileName == null) "" else se.udfLibraryFileName
            val clazz: String = if (se.connection == null) "" else se.connection.getClass.getSimpleName

            println( s"""ππππ ••• RserveSupportEngine uuid: ${se.uuid} event domain: ${se.rserveSupportEngineED.getClass.getSimpleName} udfLibraryFileName: ${udfLibraryFileName} ${clazz}""")

          case x if x equals "AlgebraicOperator" =>
            println(s"ππππ ••• AlgebraicOpr ${g} classe '" + g.getClass.getCanonicalName + "'"  )

          case x if x equals "Val" =>
            println(s"ππππ ••• AlgebraicOperator ${g} classe '" + g.getClass.getCanonicalName + "'"  )

          case _                                  =>
            println(s"ππππ ••• ???????  ${g} com classe '" + g.getClass.getSimpleName + "'" + "  '" + g.getClass.getCanonicalName + "'")

        }
      }

      navPreorder( firstNode )

    tuples.toList
   }


}
