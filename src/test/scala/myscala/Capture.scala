package myscala

import java.io.{ByteArrayOutputStream, PrintStream}

/** Runs a block and returns what it printed, from Scala and from Java alike. */
object Capture {
  def out(body: => Any): String = {
    val buffer = new ByteArrayOutputStream
    val stream = new PrintStream(buffer, true, "UTF-8")
    val old = System.out
    System.setOut(stream)
    try Console.withOut(stream)(body) finally System.setOut(old)
    buffer.toString("UTF-8")
  }
}
