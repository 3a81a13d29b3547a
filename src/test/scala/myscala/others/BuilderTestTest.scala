/*
 * Captures the output of BuilderTest.main, a pay report over three people, and of
 * BuilderTest.task, a list of three tasks.
 */
package myscala.others

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

class BuilderTestTest {
  @Test def payReportTellsOverpaidAndUnderpaid(): Unit = {
    assertEquals(
      "Person(Alice,25,Developer) is underpaid.\nPerson(Bob,32,Manager) is overpaid Manager.\nPerson(Charlie,32,Developer) is underpaid.\n",
      Capture.out(BuilderTest.main(Array())))
  }

  @Test def taskListPrintsTheThreeTasks(): Unit = {
    val lines = Capture.out(BuilderTest.task(Array())).split("\n").toList
    assertEquals(3, lines.length)
    assertTrue(lines(0).startsWith("Esta é uma task. Detalhes: Task(fp - Mineração"))
    // The third task prints its k as the decimal 40.0.
    assertEquals("kmeans40 - Mineração por Agrupamento usando K-means é uma task usando K-Means com k = 40.0", lines(2))
  }
}
