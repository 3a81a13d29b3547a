package myscala.poc

/**
 * Task implementation whose execute returns immediately without side effects.
 */
class RKMeans extends Task {
  def execute: Unit = {
  }

}
