/*
 * Pairs a task name and one float parameter with a DMMethod.
 */
package myscala.others

case class WfWTask(name: String, p1:Float, method: DMMethod)
