/*
 * Runs Spark MLlib k-means on comma-separated numeric text for every k from 3 to 50 and records
 * each run's cost and centers. doIt resolves the input path, starts a session and calls
 * testLogger. It then loops over k, calling doKmeans, which parses lines into dense vectors and
 * passes them to processKmeans for training and costing. Results are keyed by WSSSE in a mutable
 * map. prettyString formats the centers that are printed when the cost rises from one k to the
 * next.
 */
package myscala.others

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

import scala.collection.mutable

import org.apache.spark.SparkContext
import org.apache.spark.rdd.RDD
import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.SQLContext

import org.apache.spark.mllib.clustering.{ KMeansModel, KMeans }
import org.apache.spark.mllib.linalg.Vectors
import org.apache.spark.mllib.linalg.Vector;

object MyKMeans {

  /**
   * Truncates each coordinate to a Long and left-aligns it in a 20-character field, one row per
   * vector; Iterator(v) yields the array once, so the outer loop runs a single time.
   */
  def prettyString(vector: Vector): String = {
    var ret = ""
    val v = vector.toArray;
    for (vec <- Iterator(v)) {
      for (d <- vec.iterator) {
        // longValue truncates toward zero, so -2.9 becomes -2.
        val value: Long = (d: java.lang.Double).longValue
        ret = ret + (" " + f"$value%-20d")
      }
      ret = ret + "\n"
    }
    ret
  }

  def prettyString(list: List[Vector]): String = {
    var ret = ""
    // A null list, such as the placeholder result's, yields an empty string.
    if (list != null) {
      for (i <- 0 until list.length) {
        ret = ret + prettyString(list(i))
      }
    }
    ret
  }

  def testLogger(sc: SparkContext) {
    sc.setLogLevel("WARN")
    val d = sc.parallelize(Seq((1, 1), (2, 1), (3, 1), (4, 1), (5, 1)))

    val sqlContext = new SQLContext(sc);

    val df = sqlContext.createDataFrame(d)
    val outputDir: String = "output/test/test.parquet"
    // Earlier output is removed first because Parquet's default save mode fails if the directory
    // exists.
    deleteRecursively(new File(outputDir))
    df.write.parquet(outputDir)

    println("\n\u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022 \u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022\u00a0\u2022 \u2022\u00a0\u2022\u00a0\u2022\u00a0");
  }

  def doIt(filename: String, outputDirPrefix: String, appName: String, mode: String): mutable.Map[Double, KMeansNode] = {

    var realFilename = filename;

    if (!Files.exists(Paths.get(realFilename))) {
      // Falls back to the bundled resources directory for relative names not found as given.
      realFilename = "src/main/resources/" + filename;
    }

    if (Files.exists(Paths.get(realFilename))) {

      val spark = SparkSession.builder().appName("MyApp").config("spark.master", mode).getOrCreate()
      val sc: SparkContext = spark.sparkContext

      testLogger(sc)

      val lines: RDD[String] = spark.read.textFile(realFilename).rdd
      // Placeholder with cost 0 and null centroids, so the first iteration never prints centers.
      var lastResult: KMeansResult = new KMeansResult(0.0)

      val data = lines.cache

      val map: mutable.Map[Double, KMeansNode] = mutable.Map.empty

      for (k <- 3 to 50) {
        val result = doKmeans(sc, outputDirPrefix, data, k)

        val ssse = result.wssse
        val formatedWSSSE: String = f"$ssse%-12.3f"
        println("Within Set Sum of Squared Errors for k = " + k + " is " + formatedWSSSE)
        // For example, k=7 costing 120 after k=6 costed 100 prints the six earlier centers.
        if (result.wssse > lastResult.wssse && lastResult.centroids != null) {
          print(prettyString(lastResult.centroids))
        }
        lastResult = result

        val kmeansNode = new KMeansNode(k, result.centroids)
        // Keyed by cost, so two k values with equal WSSSE keep only the later node.
        map(result.wssse) = kmeansNode
      }

      map
    } else {
      throw new CustomException("arquivo não existe");
    }
  }

  /**
   * Children are deleted before their directory; a missing file is a no-op.
   */
  def deleteRecursively(file: File) {
    if (file.isDirectory)
      file.listFiles.foreach(deleteRecursively)
    if (file.exists && !file.delete)
      throw new Exception(s"Unable to delete ${file.getAbsolutePath}")
  }

  def doKmeans(sc: SparkContext, outputDirPrefix: String, data: RDD[String], k: Int): KMeansResult = {

    // For example, prefix "run" and k=5 give "output/run_5".
    val outputDir: String = "output/" + outputDirPrefix + "_" + k
    if (Files.exists(Paths.get(outputDir))) {
      deleteRecursively(new File(outputDir))
    }

    // Any non-numeric field throws NumberFormatException once a Spark action evaluates this map.
    val parsedData: RDD[Vector] = data.map(s => Vectors.dense(s.split(',').map(_.toDouble)))

    val cachedData: RDD[Vector] = parsedData.cache()

    val numClusters = k
    // Iterations scale with k, so k=3 allows 30 and k=50 allows 500.
    val numIterations = k * 10

    processKmeans(cachedData, numClusters, numIterations)
  }

  def processKmeans(cachedData: RDD[Vector], numClusters: Int, numIterations: Int): KMeansResult = {

    // Cluster the data using KMeans
    val clusters: KMeansModel = KMeans.train(cachedData, numClusters, numIterations)

    // Evaluate clustering by computing Within Set Sum of Squared Errors
    val WSSSE = clusters.computeCost(cachedData)

    // computeCost sums squared distances from each point to its nearest center.
    new KMeansResult(WSSSE, clusters.clusterCenters.toList)
  }

}
