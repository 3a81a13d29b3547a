/*
 * Checks that FutureDemo.crossProduct waits for two futures, pairs every element of the first with
 * every element of the second, and prints a timing line.
 */
package myscala.others

import scala.concurrent.Future
import scala.concurrent.ExecutionContext.Implicits.global

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

class FutureDemoTest {
  @Test def crossProductPairsBothResultsInOrder(): Unit = {
    // The 200 ms sleep makes this future finish after the already completed second one, so the
    // result must wait for both.
    val f1 = Future { Thread.sleep(200); Seq((1, 1.5f), (2, 2.5f)) }
    val f2 = Future.successful(List((7, "a", 0.5f), (8, "b", 0.25f)))
    var product: Traversable[Any] = null
    // product is assigned inside the captured block because Capture.out returns only the printed
    // text.
    val printed = Capture.out { product = FutureDemo.crossProduct(f1, f2, System.currentTimeMillis) }
    // The first future's elements form the outer loop, giving the four pairs 1-7, 1-8, 2-7, 2-8.
    assertEquals(
      List(((1, 1.5f), (7, "a", 0.5f)), ((1, 1.5f), (8, "b", 0.25f)), ((2, 2.5f), (7, "a", 0.5f)), ((2, 2.5f), (8, "b", 0.25f))),
      product.toList)
    // the elapsed time is read after the callback has set it
    assertTrue(printed, printed.matches("(?s).*•• \\d+ -> r1 = .*"))
  }
}
