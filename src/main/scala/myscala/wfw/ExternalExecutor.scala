/*
 * Marker subtype of Executor with no members, extended by the Python and R executors.
 */
package myscala.wfw

trait ExternalExecutor extends Executor {

}
