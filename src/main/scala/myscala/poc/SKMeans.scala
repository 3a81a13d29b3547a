package myscala.poc

/**
 * Task built by activation.wfwMap; its xyzXpto has no statements.
 */
class SKMeans extends Task {
  def xyzXpto: Unit = {
  }
}
