/*
 * One named sweep block: its method and its parameter columns.
 */
package myscala.wsl

import scala.collection.mutable.ArrayBuffer

case class SweepBlock(name:String, method:String, repeatParams:ArrayBuffer[Vector[Any]])
