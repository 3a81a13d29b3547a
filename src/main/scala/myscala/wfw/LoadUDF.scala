/*
 * Abstract Command with no members, the base of UDF-loading commands such as LoadPythonUDF.
 */
package myscala.wfw

abstract class LoadUDF extends Command
