package myscala.wsl

import myscala.wsl.grammar._

// Sample workflow instance
object ETLRioCopa2014_1 {
  // Relations:
  val trajectory = Relation(
    Schema(Seq(attrs.key,
      attrs.initialTime,
      attrs.endTime
    )),

    Seq(Tuple(Seq("copa-do-mundo-2014",
      "2014-06-01",
      "2014-07-31"
    ))))

  /**
   * One config tuple (radius 10, interval 10, mesh malha-2014.csv) feeds G straight from ROOT,
   * separate from the C to F chain. Q takes F as left and G as right in a cross-product, and J
   * consumes Q's output.
   */
  val st_aggreg_config = Relation(
    Schema(Seq(attrs.radius,
      attrs.interval,
      attrs.busesMesh)),

    Seq(Tuple(Seq("10",
      "10",
      "malha-2014.csv"))))

  // Workflow
  val w = Workflow(tag = "ETL-Rio",
    operators = Seq(
      SplitMap(
        OperatorId.C,
        OperatorId.ROOT,
        Activity(tag="generate_download_info.py"),
        null,
        trajectory
      ),
      Map(
        tag=OperatorId.D,
        in = OperatorId.C,
        activity = Activity(tag="download.py")
      ),
      Map(
        tag=OperatorId.E,
        in = OperatorId.D,
        activity = Activity(tag="generateRdata.R")
      ),
      Map(
        tag=OperatorId.F,
        in = OperatorId.E,
        activity = Activity(tag="remove_outliers.R")
      ),
      Map(
        tag = OperatorId.G,
        in = OperatorId.ROOT,
        activity = Activity(tag="create_virtual_stations.R"),
        mappingRelation = st_aggreg_config
      ),
      Query(
        tag = OperatorId.Q,
        left = OperatorId.F,
        right = OperatorId.G,
        activity = Activity(tag="cross-product")
      ),
      Map(
        tag=OperatorId.J,
        in=OperatorId.Q,
        activity = Activity(tag="st_aggregation.R")
      )
    )
  )
}
