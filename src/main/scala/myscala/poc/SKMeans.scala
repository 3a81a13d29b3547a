package myscala.poc

/**
 * Task built by activation.wfwMap; its execute has no statements.
 */
class SKMeans extends Task {
  def execute: Unit = {
  }
}
