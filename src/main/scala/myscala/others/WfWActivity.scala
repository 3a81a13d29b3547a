/*
 * Pairs a workflow activity's display name with the DMMethod it describes.
 */
package myscala.others

case class WfWActivity(name: String, method: DMMethod)
