/*
 * Demo entry point that quiets library logging, prints sample points and shapes, then hands a data
 * file to MyKMeans. Each shape is printed through both of Shape's callback methods before the
 * clustering call runs.
 */
package myscala.others

import org.apache.log4j.Logger
import org.apache.log4j.Level
import java.nio.file.Paths

object MyApp {
  def main(args: Array[String]) {
    /* Reduz a verbosidade do logger */
    val rootLogger = Logger.getRootLogger()
    rootLogger.setLevel(Level.ERROR)
    val myLogLevel = Logger.getLogger(getClass).getLevel
    // Child loggers under org inherit this ERROR threshold unless set separately.
    Logger.getLogger("org").setLevel(Level.ERROR)
    Logger.getLogger("org.apache.parquet.hadoop").setLevel(Level.ERROR)
    Logger.getLogger("akka").setLevel(Level.OFF)
    println("Hello Scala Awesome World! myLogLevel = " + myLogLevel)
    val filename: String = "3D_spatial_network.txt"
    val mode: String = "local[4]"
    val appName: String = "Minha App"
    val outputDirPrefix: String = "kmeans_output"
    // The relative filename resolves against the working directory, so this shows where input is
    // expected.
    println("Arquivo de entrada '"+Paths.get(filename).toAbsolutePath.toString()+"'")
    // Omitted coordinates default to 0.0, so Point(2.0) is (2.0, 0.0) and Point(y = 2.0) is (0.0,
    // 2.0).
    val points: List[Point] = List(
      Point(), Point(2.0),
      Point(y = 2.0),
      Point(1.0, 2.0), Point(2.0, 3.0),
      Point(3.0, 4.0)
    )
    for (i <- 0 until points.length) {
      println(points(i))
    }
    val c1: Circle = Circle(points(0), 2.0)
    val c2: Circle = Circle(points(2), 3.0)
    val r1: Rectangle = Rectangle(points(1), 2.0, 3.0)
    val r2: Rectangle = Rectangle(points(4), 1.0, 4.0)
    val t1: Triangle = Triangle(points(0), points(2), points(4))
    val t2: Triangle = Triangle(points(1), points(3), points(5))
    val shapes: List[Shape] = List(c1, c2, r1, r2, t1, t2)
    val f = (x: String) => println(x)
    val g = (s: Shape) => println("draw shape " + s)
    // Each shape prints two lines; draw_2's returned 1 is discarded.
    for (s <- shapes) {
      s.draw(f)
      s.draw_2(g)
    }
    MyKMeans.doIt(filename, outputDirPrefix, appName, mode)
  }
}
