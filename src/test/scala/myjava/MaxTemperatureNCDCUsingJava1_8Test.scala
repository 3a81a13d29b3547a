/*
 * Runs MaxTemperatureNCDCUsingJava1_8.doIt on a small tab-separated file and gathers the part-
 * files it writes. It also checks that a missing input is reported and leaves no output directory
 * behind.
 */
package myjava

import java.io.File
import java.nio.charset.StandardCharsets.UTF_8
import java.nio.file.Files

import scala.collection.JavaConverters._

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

// Runs in its own Surefire execution, whose working directory is target/ncdc/run.
class MaxTemperatureNCDCUsingJava1_8Test {
  /**
   * Relative to target/ncdc/run, these resolve to target/ncdc/input/ncdc/sample.txt and
   * target/ncdc/output.
   */
  val input = new File("../input/ncdc/sample.txt")
  val output = new File("../output")

  @Test def keepsTheMaximumPerKeyOfGoodReadings(): Unit = {
    input.getParentFile.mkdirs()
    // Key 1 yields 25, so the 9999 reading never wins. Key 2 yields 30, not 40, so its quality-2
    // reading is not counted. Key 3 writes no line, so neither its quality-3 nor its 01 reading
    // counts.
    Files.write(input.toPath, "1\t10\t1\n1\t25\t0\n1\t9999\t1\n2\t5\t4\n2\t40\t2\n2\t30\t9\n3\t50\t3\n3\t99\t01\n".getBytes(UTF_8))
    MaxTemperatureNCDCUsingJava1_8.doIt(Array())
    // Sorting makes the check independent of how the keys are spread over the part files and
    // ordered within them.
    val lines = output.listFiles.filter(_.getName.startsWith("part-")).flatMap(f => Files.readAllLines(f.toPath).asScala)
    assertEquals(List("(1,25)", "(2,30)"), lines.toList.sorted)
  }

  @Test def missingInputIsToldAndWritesNothing(): Unit = {
    input.delete()
    // The directory is created first so that assertFalse shows doIt removes it when the input is
    // missing.
    output.mkdirs()
    assertEquals("••• Arquivo de entrada não existe. Abandonando a execução\n", Capture.out(MaxTemperatureNCDCUsingJava1_8.doIt(Array())))
    assertFalse(output.exists())
  }
}
