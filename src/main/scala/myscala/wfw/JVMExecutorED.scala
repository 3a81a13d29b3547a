/*
 * Executor event domain that adds nothing to ExecutorED's String handler.
 */
package myscala.wfw

class JVMExecutorED() extends ExecutorED
{}
