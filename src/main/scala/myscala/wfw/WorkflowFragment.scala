/*
 * One fragment of a workflow: an id, its activities and the pool uuid of its RuntimeEnvironment.
 * That uuid stays 0 until Workflow.setRuntimeEnvironmentUuid stores one, and Workflow later
 * resolves it through the object pool.
 */
package myscala.wfw

case class WorkflowFragment( val id: Int
                           , val activities: Array[Activity]
                           , var runtimeEnvironmentUuid: Long = 0
                           , var predecessor: Tuple2[Int,Int] = ( 0, 0 ) // Significa que não possui predecessor
                           , override var uuid: Long = wfwHelper.newUuid
                           , override var name: String = ""
                           , override var title: String = ""             
                           ) extends Identifiable
{

}
