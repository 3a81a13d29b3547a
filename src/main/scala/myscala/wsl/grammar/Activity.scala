/*
 * Wraps one name string, which the printer shows for each operator.
 */
package myscala.wsl.grammar

case class Activity(name: String)
