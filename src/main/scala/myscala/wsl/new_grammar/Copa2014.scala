/*
 * Declares the 2014 World Cup aggregation dataflow. A one-row trajectory relation is split on key
 * and passed through download, Rdata generation and outlier removal. In parallel, a configuration
 * relation feeds virtual station creation, and the two branches meet in a CrossProduct query
 * before st_aggregation. The graph is built twice, once through the shared vars and once as one
 * nested expression, and each execute result is stored in st_dataset.
 */
package myscala.wsl.new_grammar

import org.apache.spark.Partition
import org.apache.spark.sql.Dataset
import org.apache.spark.sql.Row
import org.apache.spark.sql.catalyst.SQLBuilder

import br.cefet_rj.eic.WfF

object Copa2014 {
  var none: Relation =
    Relation(Schema(),
      Tuple()
    )

  var st_dataset: Relation =
    Relation(Schema(),
      Tuple()
    )

    // Attributes
    val key = Attribute("key")
    val initialTime = Attribute("initialTime")
    val endTime = Attribute("endTime")
    val fileName = Attribute("fileName")
    val radius = Attribute("radius")
    val interval = Attribute("interval")
    val busesMesh = Attribute("busesMesh")
    var sR1: Schema = Schema(initialTime, endTime)
    var sR2: Schema = Schema(radius, interval, busesMesh)
    val ga = List(fileName)
  val Null: Int = null.asInstanceOf[Int]
    // These are object-level vars so the workflow closure can assign each step's operator, and
    // they stay null until that closure runs.
    var r1, r2, r3, r4, r5, r6, result: Any = null
    var CrossProduct = "CrossProduct"
    var w: Workflow = null

    val trajectory =
    Relation(Schema(key, initialTime, endTime),
      Tuple("world-cup-2014",
        "2014-06-01",
        "2014-07-31")
    )

  val st_aggreg_cfg =
    Relation(Schema(radius, interval, busesMesh),
      Tuple("10",
        "10",
        "malha-2014.csv")
    )

    // r5 reads only st_aggreg_cfg, so r6 is the first step that joins both branches, and the
    // closure is only stored here, not run.
    val wf = Workflow("2014CupAggregation",
      () => {
        r1 = SplitMap(Activity("gen_download_info.py", RTEnvironment.Python), trajectory, key)
        r2 = Map(Activity("download.py", RTEnvironment.R), r1)
        r3 = Map(Activity("generateRdata.R", RTEnvironment.R), r2)
        r4 = Map(Activity("remove_outliers.R", RTEnvironment.R), r3)
        r5 = Map(Activity("create_virtual_stations.R", RTEnvironment.R), st_aggreg_cfg)
        r6 = Query(Activity(CrossProduct, RTEnvironment.Qry), r4, r5)
        result = Map(Activity("st_aggregation.R", RTEnvironment.R), r6)
      }
    )
  // This must follow wf, because object fields initialize top to bottom and wf would still be null
  // above this line.
  st_dataset = wf.execute()

  // A workflow can also be generated from the following expression:
  st_dataset = Workflow("2014CupAggregation",
    () => {
      // The same dataflow as above, nested innermost-first.
      result = Map(Activity("st_aggregation.R", RTEnvironment.R),
        Query(Activity(CrossProduct, RTEnvironment.Qry),
          Map(Activity("remove_outliers.R", RTEnvironment.R),
            Map(Activity("generateRdata.R", RTEnvironment.R),
              Map(Activity("download.py", RTEnvironment.Python),
                SplitMap(Activity("generate_download_info.py", RTEnvironment.Python), trajectory, key)))),
          Map(Activity("create_virtual_stations.R", RTEnvironment.R), st_aggreg_cfg)))
    }
  ).execute()

  val x: Partition = null
  val y: Dataset[Row] = null
  val z: SQLBuilder = null
  val p: WfF = null
}
