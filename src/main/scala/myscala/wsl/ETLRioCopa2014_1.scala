/*
 * Declares two single-tuple input relations and a seven-operator Workflow named "ETL-Rio".
 * Operators C, D, E and F form one chain from ROOT: a SplitMap over the trajectory relation, then
 * three Maps that each name their predecessor. G is a second branch from ROOT that reads
 * st_aggreg_config. The Query Q takes F and G as its two predecessors with a cross-product
 * activity, and J maps Q's output, so J depends on both branches.
 */
package myscala.wsl

import myscala.wsl.grammar._

// Sample workflow instance
object ETLRioCopa2014_1 {
  // Relations:
  val trajectory = Relation(
    Schema(attrs.key,
      attrs.initialTime,
      attrs.endTime
    ),

    Tuple("copa-do-mundo-2014",
      "2014-06-01",
      "2014-07-31"
    ))

  /**
   * Configuration relation with one tuple of string values (radius "10", interval "10", mesh file
   * "malha-2014.csv"), read only by operator G in this workflow.
   */
  val st_aggreg_config = Relation(
    Schema(attrs.radius,
      attrs.interval,
      attrs.busesMesh),

    Tuple("10",
      "10",
      "malha-2014.csv"))

  // Workflow
  val w = Workflow("ETL-Rio",
      SplitMap(
        OperatorId.C,
        OperatorId.ROOT,
        Activity("generate_download_info.py"),
        null,
        trajectory
      ),
      Map(
        id = OperatorId.D,
        predecessor = OperatorId.C,
        act = Activity("download.py")
      ),
      Map(
        id = OperatorId.E,
        predecessor = OperatorId.D,
        act = Activity("generateRdata.R")
      ),
      Map(
        id = OperatorId.F,
        predecessor = OperatorId.E,
        act = Activity("remove_outliers.R")
      ),
      Map(
        id = OperatorId.G,
        predecessor = OperatorId.ROOT,
        act = Activity("create_virtual_stations.R"),
        relation = st_aggreg_config
      ),
      Query(
        id = OperatorId.Q,
        predecessor = OperatorId.F,
        predecessor1 = OperatorId.G,
        act = Activity("cross-product")
      ),
      Map(
        id = OperatorId.J,
        predecessor = OperatorId.Q,
        act = Activity("st_aggregation.R")
      )
  )
}
