/*
 * Abstract Command with no members, the base of code-running commands such as RunPythonCode.
 */
package myscala.wfw

abstract class RunCode extends Command
