/*
 * Contract for the executor of one workflow fragment, whose run takes a timeout and returns a
 * relation.
 */
package myscala.wfw

trait Executor
{
  val workflowFragmentId: Int
  val name: String

  def run( timeout: Long ): LLRelation[List[List[ValueObject]]]

}
