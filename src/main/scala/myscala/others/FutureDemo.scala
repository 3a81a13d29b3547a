package myscala.others

import scala.collection.Iterable
import scala.concurrent._
import scala.concurrent.duration.Duration
import scala.util.{Failure, Random, Success}
import java.time.ZoneId
import scala.concurrent.ExecutionContext.Implicits.global // single global thread pool

object FutureDemo {

  /**
   * Sleep for a specified amount of milliseconds.
   */
  def sleep(duration: Long) {
    Thread.sleep(duration)
  }

  /**
    * Starts a future that sleeps for a random time and returns
    * that time in seconds; the result is printed asynchronously
    * when the future completes.
    */
  def nonBlocking() {
    var r1 = Random.nextInt(1000) + 500
    // r1 is 500–1499 ms; the result is in seconds, e.g. 750 becomes 0.75.
    val intFuture: Future[Float] = Future {
      Thread.sleep(r1)
      (r1 / 1000.0).toFloat
    }

    intFuture onComplete {
      case Success(t1) => println(t1)
      case Failure(e)  => println(s"An error has occured: ${e.getMessage}"); e.printStackTrace()
    }
    sleep(1000)
    println("•• r1 = "+ r1)
  }

  def utcDateTime() = {
    import java.time.ZonedDateTime

    val utcZoneId = ZoneId.of("UTC")
    val zonedDateTime = ZonedDateTime.now()
    // Keeps the same instant and only changes the wall-clock fields to UTC.
    zonedDateTime.withZoneSameInstant(utcZoneId)
  }

  def seq() {
  }

  def splitMap() {
    
  }
  /**
  * Wrappers adding a `cross` method that builds the cartesian product
  * of two collections.
  */
  private class CrossableIterable[X](xs: Iterable[X]) {
    /**
     * Pairs every x with every y in order, e.g. List(1,2) cross List("a","b") gives
     * (1,a),(1,b),(2,a),(2,b); an empty side gives an empty result.
     */
    def cross[Y](ys: Iterable[Y]) = xs.flatMap { case x => ys.map { case y => (x, y) } }
  }
  private class CrossableTraversable[X](xs: Traversable[X]) {
    def cross[Y](ys: Traversable[Y]) = xs.flatMap { case x => ys.map { case y => (x, y) } }
  }

  private implicit def crossableIterable[X](xs: Iterable[X]) = new CrossableIterable(xs)

  private implicit def crossableTraversable[X](xs: Traversable[X]) = new CrossableTraversable(xs)

  def crossProduct(f1: Future[Seq[(Int, Float)]], f2: Future[List[(Int, String, Float)]], initTimeMilis: Long) = {
    var finalTimeMilis:Long = 0
    var r1: Seq[(Int, Float)] = Await.result(f1, Duration.Inf)
    var r2 = Await.result(f2, Duration.Inf): List[(Int, String, Float)]
    val f = for{
      r1 <- f1
      r2 <- f2
    } yield s" r1 = $r1, and r2 = $r2"

    // andThen completes only after its callback has run, so finalTimeMilis is set below.
    Await.ready(f andThen {
      case Success(s) =>  finalTimeMilis = System.currentTimeMillis; println(s"result: $s")
      case Failure(e) => e.printStackTrace; throw (new RuntimeException("Falha no crossProduct"))
    }, Duration.Inf)

    println("•• " + (finalTimeMilis - initTimeMilis) +" -> r1 = "+ r1 + ", r2 = "+r2)
    crossableTraversable(r1) cross r2
  }

  /**
   * Runs two futures, combines them in a for/yield and prints
   * the elapsed time once they have completed.
   */
  def crossProduct() {
    println(utcDateTime())
    var finalTime: java.time.ZonedDateTime = null
    var r1 = Random.nextInt(70) + 1430
    var r2 = Random.nextInt(70) + 730
    val initTimeMilis = System.currentTimeMillis
    var finalTimeMilis = System.currentTimeMillis
    val intFuture1: Future[Float] = Future {
      Thread.sleep(r1)
      r1.toFloat
    }
    val intFuture2: Future[Float] = Future {
      Thread.sleep(r2)
      r2.toFloat
    }

    val (f1, f2) = (intFuture1, intFuture2)

    // f2 was already started with its own Future block, so both sleeps run at once and f completes
    // after about the longer one (1430–1499 ms), not the sum.
    val f = for{
      r1 <- f1
      r2 <- f2
    } yield s" r1 = $r1, and r2 = $r2"

    // andThen completes only after its callback has set the vars printed below.
    Await.ready(f andThen {
      case Success(s) => finalTime = utcDateTime(); finalTimeMilis = System.currentTimeMillis; println(s"result: $s")
      case Failure(e) => e.printStackTrace; throw (new RuntimeException("Falha no crossProduct"))
    }, Duration.Inf)
    println("•• " + finalTime +", "+ (finalTimeMilis - initTimeMilis) +" -> r1 = "+ r1 + ", r2 = "+r2)
  }

  def main(args: Array[String]) {
    crossProduct()
  }
}
