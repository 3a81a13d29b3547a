/*
 * Executor for a workflow fragment in a Scala environment: construction calls the workflow's
 * setRuntimeEnvironmentUuid and takes a uuid from wfwHelper, and run only logs timeToLive before
 * returning a six-column relation.
 */
package myscala.wfw

case class ScalaExecutor(w: Workflow, workflowFragmentId: Int, name: String = "",
                         runtimeEnvironment: RuntimeEnvironment = RuntimeEnvironment(RTEnvironment.Scala)) extends JVMExecutor {

  w.setRuntimeEnvironmentUuid(workflowFragmentId, runtimeEnvironment)
  val uuid: Long = wfwHelper.newUuidForExecutor()

  def run(timeToLive: Long = -1L): LLRelation[List[List[ValueObject]]] = {

    println( s"Solicitando execução do código Scala. timeToLive = $timeToLive minutos" )

    val schema = Array("metodo",
      "tamanho",
      "par_r",
      "par_i",
      "treino",
      "teste")

    // Nothing is appended to this buffer, so the relation's row list is empty.
    val tuples = scala.collection.mutable.ArrayBuffer[List[ValueObject]]() //TODO: retornar tuplas aqui

    new LLRelation[List[List[ValueObject]]](schema, tuples.toList)
  }
}
