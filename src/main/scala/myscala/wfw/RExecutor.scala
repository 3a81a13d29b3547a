/*
 * Executor for an R environment that starts a background Future on the global execution context as
 * soon as it is constructed. The Future polls the workflow until the fragment is ready or a retry
 * bound is reached, and it records each sleep in a Metrics instance. It then starts the runtime
 * environment and yields a summary string. A completion handler is also registered at
 * construction. It prints the fragment's operators on success or the stack trace on failure. run
 * does not wait for the Future and returns at once.
 */
package myscala.wfw

import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future
import scala.util.{Failure, Random, Success}

case class RExecutor(w: Workflow,
                     workflowFragmentId: Int,
                     name: String = "",
                     runtimeEnvironment: RuntimeEnvironment = RuntimeEnvironment(RTEnvironment.R),
                     udfLibName: String = "/desenv/lib01.R") extends ExternalExecutor {

  w.setRuntimeEnvironmentUuid(workflowFragmentId, runtimeEnvironment)
  val uuid: Long = wfwHelper.newUuidForExecutor()

  var m = Metrics(w, workflowFragmentId)

  val rCallback = () => println( "invocando callback alternativo para o RExecutor" )

  def sleep(duration: Long): Unit = { Thread.sleep(duration) }

  val f: Future[String] = Future {
    sleep(1000)

    println(s"""Promessa de execução da WorkflowFragment com workflowFragmentId '$workflowFragmentId' no Workflow '${w.name}' para o ambiente "${this.runtimeEnvironment.env}"""")
    val tasksQty = w.getWorkflowFragmentById(this.workflowFragmentId).activities.length
    // The bound is ten polls per activity, so with 3 activities the loop stops after 30 polls,
    // about 30 to 33 seconds, even if the fragment never becomes ready.
    while (! w.workflowFragmentReady(this.workflowFragmentId) && m.counter < 10 * tasksQty) {

      // nextInt(100) gives 0 to 99, so each wait is 1000 to 1099 ms, and it is added to the total
      // before sleeping.
      val r = Random.nextInt(100) + 1000
      m.incTotal(r)
      sleep( r )
      m.incCounter()

    }

    // start runs first without rCallback and then with it; an exception here completes the Future
    // as a Failure.
    runtimeEnvironment.start()
    runtimeEnvironment.start( rCallback )

    s"[${m.totalTimeSleeping} milisegundos ] após ${m.counter} iterações obtidas de métricas: ${m} -> ${tasksQty}"
  }

  f.onComplete {
    case Success(value) =>
      val workflowFragment = w.getWorkflowFragmentById(this.workflowFragmentId)

      // varrendo operadores - inicio
      var msg = "[ "
      // For example, two operators A and B give "[ A B ]", and no activities give "[ ]".
      workflowFragment.activities.foreach(a => {
        msg += a.operator.toString + " "
      })
      msg += "]"
      // varrendo operadores - fim

      println(s"Atividade executada em R. amostragem = $value.")
      println(s"Workflow: ${w.name}, workflowFragment: ${workflowFragment.id},  activities.length: ${workflowFragment.activities.length}, Algebraic Operators: ${msg}")
    case Failure(e) =>
      println(s"••• onComplete do RExecutor detetou uma falha. Workflow: ${w.name}, workflowFragmentId: ${this.workflowFragmentId} Vou imprimir o StackTrace para ajudar wf solucionar o problema")
      e.printStackTrace
  }

  /**
   * This returns immediately, whether the Future above has finished or not.
   */
  def run(timeToLive: Long = -1L): LLRelation[List[List[ValueObject]]] = {

    println( s"Solicitando execução do código R. timeToLive = $timeToLive minutos" )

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
