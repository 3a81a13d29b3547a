/*
 * Holds one workflow activity: an ActivityId letter, the algebraic operator that governs it and
 * its parameters, plus the uuid, name and title it carries as an Identifiable.
 */
package myscala.wfw

import ActivityId._
import AlgebraicOperator._

case class Activity( val id: ActivityId
                   , val operator: AlgebraicOperator
                   , val params: Params              // Usar "val params: Params*"  criaria varag.
                   , override var uuid: Long = wfwHelper.newUuid 
                   , override var name: String = ""              
                   , override var title: String = ""             
                   ) extends Identifiable
{

  /**
   * Renders params through Params.toJSON and leaves title out of the string.
   */
  override def toString(): String = 
    "id: " + id + 
    ", operator: " + operator + 
    ", params: " + params.toJSON + 
    ", uuid: " + uuid + 
    ", name: " + name
}
