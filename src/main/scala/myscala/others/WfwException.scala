/*
 * Defines an Exception subclass that carries one string field, smth.
 */
package myscala.others

case class WfwException(smth:String) extends Exception { }
