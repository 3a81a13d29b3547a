package myscala

import scala.reflect.runtime.currentMirror
import scala.tools.reflect.ToolBox

/**
 * Compiles and runs the Scala source text it is given at run time and returns its value as T.
 */
object Eval {
  def apply[T](source: String): T = {
    val toolBox = currentMirror.mkToolBox()
    toolBox.eval(toolBox.parse(source)).asInstanceOf[T]
  }
}
