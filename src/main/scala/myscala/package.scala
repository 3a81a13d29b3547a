/**
 * Prints a message to standard output, prefixed with the calling thread's name.
 */
package object myscala {
  def log(msg: String) = println(s"${Thread.currentThread.getName}: $msg")
}
