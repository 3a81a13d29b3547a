/*
 * Holds commands in insertion order, and run performs each against one engine and yields the last
 * result.
 */
package myscala.wfw

import scala.collection.mutable.ArrayBuffer

case class Commands() {

  var fragment: ArrayBuffer[Command] = ArrayBuffer()

  def addCommand(a: Command): Commands = {
    fragment += a
    this
  }

  def run(rse: RuntimeSupportEngine): Any = {
    var ret: Any = null
    // Each perform overwrites ret, so an empty batch returns null.
    fragment foreach (a => ret = a.perform(rse))
    ret
  }
}
