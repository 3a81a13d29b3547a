/*
 * One named parameter, with name defaulting to "in" and value to null.
 */
package myscala.wfw

case class Param(val name: String = "in", val value: Any = null)
{

}
