/*
 * Exception subclass that carries one string field, named smth.
 */
package myscala.others

case class CustomException(smth: String) extends scala.Exception
