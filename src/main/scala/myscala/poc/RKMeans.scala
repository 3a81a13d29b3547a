package myscala.poc

/**
 * Task implementation whose xyzXpto returns immediately without side effects.
 */
class RKMeans extends Task {
  def xyzXpto: Unit = {
  }

}
