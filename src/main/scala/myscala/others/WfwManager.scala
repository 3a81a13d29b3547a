/*
 * Starts a local Spark session and reads the comma-separated text file named by the first argument
 * into cached dense vectors. It wraps method descriptors in activities, keys them by step number
 * and prints each one.
 */
package myscala.others

import org.apache.spark.SparkContext._
import org.apache.spark.mllib.linalg.Vectors
import org.apache.spark.sql.SparkSession
import org.apache.log4j.{Level, Logger}

object WfwManager {
  def main(args: Array[String]): Unit = {

    val rootLogger = Logger.getRootLogger()
    rootLogger.setLevel(Level.ERROR)

    val myLogLevel = Logger.getLogger(this.getClass).getLevel()
    // Quiets Spark and Akka logging so the program's own println output stands out.
    Logger.getLogger("org").setLevel(Level.ERROR)
    Logger.getLogger("org.apache.parquet.hadoop").setLevel(Level.ERROR)
    Logger.getLogger("akka").setLevel(Level.OFF)
    println("Hello Workflow Manager myLogLevel = " + myLogLevel)

    val mode = "local"
    // A master of local runs everything inside this JVM, and getOrCreate reuses any existing
    // session.
    val spark = SparkSession.builder().appName("WfwManager").config("spark.master", mode).getOrCreate()
    val sc = spark.sparkContext

    def format(s: String, p1: String, p2: String = ""): Unit = {
      print(String.format(s, p1,p2))
    }

    //INGEST
    var lines = spark.read.textFile(args(0)).rdd;

    //PRE-PROCESS
    //Organizes in-memory
    val data = lines.cache()

    //Each data row/line is transformed in a dense numeric vector
    val parsedData = data.map(s => Vectors.dense(s.split(',').map(_.toDouble)))
    val cachedData = parsedData.cache()

    //Tasks
    val fp = WfWActivity("fp - Mineração de Padrão Frequente do Carlos", FpGrowth)
    val kmeans20 = WfWActivity("kmeans20 - Mineração por Agrupamento usando K-means", new SKMeans(cachedData,20,30))
    val kmeans40 = WfWActivity("kmeans40 - Mineração por Agrupamento usando K-means", new SKMeans(cachedData,30, 50))

    //Workflow
    val wf = Map(
      1 -> fp,
      2 -> kmeans20,
      3 -> kmeans40
    )

    //Prints each activity of the Workflow
    for((k, a) <- wf) {
      // Only the first %s is filled, so the empty default p2 is ignored; the case-class toString
      // shows the name and method.
      format("Esta é uma task. Detalhes: %s\n",a.toString())
    }

  }
}
