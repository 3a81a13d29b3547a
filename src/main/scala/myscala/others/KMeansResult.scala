package myscala.others

import org.apache.spark.mllib.linalg.Vector;

/**
 * Pairs a clustering cost (WSSSE) with its centroids; the one-argument constructor leaves
 * centroids null.
 */
class KMeansResult(WSSSE: Double, centroidsList: List[Vector]) {

  def this(WSSSE: Double) {
    this (WSSSE, null)
  }

  override def toString(): String = {
    s"$WSSSE -> $centroids "
  }

  def wssse = this.WSSSE

  def centroids = this.centroidsList

}
