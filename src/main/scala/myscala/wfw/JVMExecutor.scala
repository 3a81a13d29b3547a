/*
 * Marker subtype of Executor with no members, extended by the JavaScript, Jython and Scala
 * executors.
 */
package myscala.wfw

trait JVMExecutor extends Executor {

}
