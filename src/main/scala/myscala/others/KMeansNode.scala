/*
 * Pairs a cluster count with its centroid list; the one-argument constructor leaves the centroids
 * null.
 */
package myscala.others

import org.apache.spark.mllib.linalg.Vector;

class KMeansNode(kClusters: Int, centroidsList: List[Vector]) {

  def this(kClusters: Int) {
    this (kClusters, null)
  }

  override def toString(): String = {
    s"$kClusters -> $centroids "
  }

  def k = this.kClusters

  def centroids = this.centroidsList

}
