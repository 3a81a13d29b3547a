/*
 * Exception subclass adding no fields, constructors or behaviour of its own.
 */
package myscala.wfw

class PythonException extends Exception
