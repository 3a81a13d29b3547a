/*
 * Describes a k-means method by its cached vectors, cluster count and iteration count.
 */
package myscala.others

import org.apache.spark.mllib.linalg.Vector
import org.apache.spark.rdd.RDD

case class SKMeans(cachedData:RDD[Vector], numClusters:Int, numIterations:Int) extends DMMethod
