package myscala.wfw

import scala.collection.mutable.ArrayBuffer

case class Workflow( override var name: String // Identifiable
                   , override var title: String = "" // Identifiable
                   , var description: String = ""
                   , override var uuid: Long = wfwHelper.newUuid // Identifiable
                   ) extends Identifiable
{
  var graphXSymbols = ArrayBuffer[GraphXSymbol]()

  /**
   * Stays null until onFinish sets it.
   */
  var finishCallback: ( LLRelation[List[List[ValueObject]]] => 
                        LLRelation[List[List[ValueObject]]] ) = null

  // Runs during construction, so the root symbol is the first entry unless graphXSymbols is
  // replaced.
  addGraphXSymbol( wfwHelper.getGraphXSymbolForRoot(this, name) )

  /**
   * Add the GraphXSymbol.
   * 
   *  Returns `this` for concatenation.
   */
  def addGraphXSymbol(graphXSymbol: GraphXSymbol): Workflow =
  {
    graphXSymbols += graphXSymbol
    this
  }

  /**
   * Returns the first GraphXSymbol, or null if there is none.
   */
  def firstGraphXSymbol(): GraphXSymbol =
  {
    // Keeps only the element at index 0, which gives the same result as headOption.orNull.
    var ret: GraphXSymbol = null
    var i = 0
    for ( gs <- graphXSymbols )
    {
      if ( 0 == i )
        ret = gs
      
      i += 1
    }
    ret
  }

  /**
   * Returns the last GraphXSymbol whose gUuid matches `id`, or null if none
   * is found.
   */
  def getGraphXSymbol( id: GraphXuuid ): GraphXSymbol =
  {
    var ret: GraphXSymbol = null
    for ( gs <- graphXSymbols )
      // Compares the long values, not the GraphXuuid objects themselves.
      if ( gs.gUuid.long == id.long  )
        ret = gs

    ret
  }

  /** 
   *  Returns the WorkflowFragment with the given id
   * 
   *  @param  workflowFragmentId  id of the WorkflowFragment.
   *  @return                     Returns the WorkflowFragment if found on
   *                              [[WfWManager]]. Null is returned if it is not
   *                              found.
   */
  def getWorkflowFragmentById( workflowFragmentId: Int ): WorkflowFragment =
  {
    // When ids repeat, the last matching fragment wins.
    var ret: WorkflowFragment = null
    for ( a <- WfWManager.objectRepository.workflowFragments ) 
      if ( workflowFragmentId == a.id ) 
        ret = a
    ret
  }
  
  /**
   * Returns false for every id.
   */
  def workflowFragmentReady(workflowFragmentId: Int): Boolean = false

  /** 
   * Set the RuntimeEnvironmentUuid of the WorkflowFragment
   *
   *  Returns as Workflow for concatenation.
   */
  def setRuntimeEnvironmentUuid( workflowFragmentId: Int, 
                                 runtimeEnvironment: RuntimeEnvironment ): Workflow =
  {
    // Every fragment with this id gets its own pool entry, and all of them hold the same
    // RuntimeEnvironment.
    for ( a <- WfWManager.objectRepository.workflowFragments ) 
      if ( workflowFragmentId == a.id )
        a.runtimeEnvironmentUuid = 
          wfwHelper.addObjectToPool( 
                "RuntimeEnvironment for WorkflowFragment with uuid " + 
                a.uuid, runtimeEnvironment )

    // Returns this to enable concatenating another builder method.
    this
  }

  def getRuntimeEnvironment( workflowFragmentId: Int 
                            ): RuntimeEnvironment =
  {
    // Returned when no fragment matches. Building it prints the None message.
    var ret = RuntimeEnvironment(RTEnvironment.None)
    for ( a <- WfWManager.objectRepository.workflowFragments ) 
      if ( workflowFragmentId == a.id )
        ret = wfwHelper.getObjectFromPool(a.runtimeEnvironmentUuid).asInstanceOf[RuntimeEnvironment]   

    ret
  }

  def start(): Workflow = 
  {
    // Runs after the timer loop ends. onFinish must have been called first, or calling
    // finishCallback throws.
    val whatToDoAfterTimerStop: () => Unit = () => 
    {
      val schema = Array("metodo", "tamanho", "par_r", "par_i", 
                                           "treino", "teste")
      val tuples = ArrayBuffer[List[ValueObject]]()

      finishCallback(new LLRelation(schema, tuples.toList))
    }

    var whatToDoAtEachMinute: () => Unit = () => 
    {
      println("Mais um minuto se passou")
    }
    
    // Make a thread to run timer in parallel
    (new Thread(new Runnable 
    {
      def run() 
      {
        println("A thread iniciou.")

        // This blocks its own thread for up to 20 minutes, so the executors below start without
        // waiting.
        var timer = new WfWTimer(whatToDoAfterTimerStop);
        timer.start()

        println("A thread terminou.")
      }
    })).start
    
    println("O timer está rodando numa outra Thread")
    
    // Executors run one after another on the calling thread, each with a timeout of 60.
    for ( executor <- WfWManager.objectRepository.executors )
    {
      println( "•••••• Executor " + executor.name + " está iniciando " + 
               "seu processamento" )
      executor.run(60)
    }

    this
  }

  /**
   * Must be called before start, because the timer's stop step calls finishCallback.
   */
  def onFinish( f: LLRelation[List[List[ValueObject]]] => 
                   LLRelation[List[List[ValueObject]]]
              ): Workflow = 
  {
    finishCallback = f
    this
  }

  override def toString() = name.toString

}
