package myscala.wfw

case class PythonExecutor(w: Workflow, workflowFragmentId: Int, name: String = "",
                          runtimeEnvironment: RuntimeEnvironment = RuntimeEnvironment(RTEnvironment.Python),
                          udfLibName: String = "/desenv/lib01.py") extends ExternalExecutor {

  // Registers this fragment's environment at construction, before the uuid is drawn.
  w.setRuntimeEnvironmentUuid(workflowFragmentId, runtimeEnvironment)
  val uuid: Long = wfwHelper.newUuidForExecutor()

  def run(timeToLive: Long = -1L): LLRelation[List[List[ValueObject]]] = {

    // Probes the engine before any activity code is sent.
    runtimeEnvironment.runtimeSupportEngine.smokeTest

    var activations: Commands = Commands()

    activations.addCommand(LoadPythonUDF(udfLibName))
    // Loads the UDF library before any activity code, which may call its functions.
    runtimeEnvironment.runtimeSupportEngine.sendActivations(activations)

    var wf = w.getWorkflowFragmentById(this.workflowFragmentId)
    var firstActivity = true
    wf.activities foreach (a => {
      if (firstActivity) { // Activity #0
      }
      val code = wfwHelper.getPythonCodeForActivity(a)
      // Each activity's code is sent in activity order, after the UDF library is loaded.
      runtimeEnvironment.runtimeSupportEngine.connectAndRun(code)
      firstActivity = false
    }
    )

    println(s"Solicitando execução do código Python. timeToLive = $timeToLive minutos")

    val schema = Array("metodo",
      "tamanho",
      "par_r",
      "par_i",
      "treino",
      "teste")

    val tuples = scala.collection.mutable.ArrayBuffer[List[ValueObject]]() //TODO: retornar tuplas aqui

    new LLRelation[List[List[ValueObject]]](schema, tuples.toList)
  }
}
