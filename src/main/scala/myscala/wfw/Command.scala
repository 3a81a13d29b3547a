/*
 * A step that is either defined alone or performed against a RuntimeSupportEngine.
 */
package myscala.wfw

trait Command {

  def define(): Any

  def perform(rse: RuntimeSupportEngine): Any

}
