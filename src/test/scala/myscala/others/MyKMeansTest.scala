/*
 * Runs MyKMeans.doIt over the shipped 3D_spatial_network.txt file and checks the error raised for
 * a missing file. It also captures WfwManager.main printing its activities.
 */
package myscala.others

import myscala.Capture
import org.apache.spark.sql.SparkSession
import org.junit.Assert._
import org.junit.{AfterClass, BeforeClass, Test}

object MyKMeansTest {
  var spark: SparkSession = _

  @BeforeClass def start(): Unit =
    spark = SparkSession.builder().appName("MyKMeansTest").config("spark.master", "local[2]").getOrCreate()

  @AfterClass def stop(): Unit = spark.stop()
}

class MyKMeansTest {
  @Test def sweepTrainsEveryKOnTheShippedFile(): Unit = {
    val map = MyKMeans.doIt("3D_spatial_network.txt", "test_prefix", "Minha App", "local[2]")
    assertEquals(48, map.size)
    // minBy and maxBy compare map keys only, so k must fall from the lowest key to the highest.
    assertTrue(map.minBy(_._1)._2.k > map.maxBy(_._1)._2.k)
  }

  @Test(expected = classOf[CustomException]) def missingFileThrows(): Unit =
    MyKMeans.doIt("nao-existe.txt", "test_prefix", "Minha App", "local[2]")

  @Test def wfwManagerPrintsItsThreeActivities(): Unit = {
    val lines = Capture.out(WfwManager.main(Array("src/main/resources/3D_spatial_network.txt"))).split("\n")
    assertEquals(3, lines.count(_.startsWith("Esta é uma task. Detalhes: WfWActivity(")))
    // The kmeans20 activity must print its model as an SKMeans built over a MapPartitionsRDD.
    assertTrue(lines.exists(_.contains("WfWActivity(kmeans20 - Mineração por Agrupamento usando K-means,SKMeans(MapPartitionsRDD")))
  }
}
