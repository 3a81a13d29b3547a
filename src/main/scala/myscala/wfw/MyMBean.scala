/*
 * Object body that runs once, on first access. It starts Kamon and records sample metrics, then
 * builds Open MBean type and parameter descriptions for a T-shirt catalogue in dependency order.
 * Last, it exports a Cache as an MBean and calls evict on it directly.
 */
package myscala.wfw

object MyMBean {

  import kamon.Kamon

  Kamon.start()

  // Histograms
  val someHistogram = Kamon.metrics.histogram("some-histogram")
  // Counters
  val someCounter = Kamon.metrics.counter("some-counter")

  someHistogram.record(42)
  someHistogram.record(50)

  // Twelve more samples, bringing the histogram to fourteen recorded values.
  Array(32,42,73,27,14,86,29,11,52,76,88,12).foreach(a => someHistogram.record(a))

  someCounter.increment()

  import javax.management.openmbean.OpenMBeanInfoSupport
  import javax.management.openmbean.TabularDataSupport
  import javax.management.openmbean.OpenType
  import javax.management.openmbean.SimpleType
  import javax.management.openmbean.OpenDataException
  import javax.management.openmbean.CompositeType
  import javax.management.openmbean.TabularType
  import javax.management.openmbean.OpenMBeanParameterInfoSupport

  private var OMBInfo:OpenMBeanInfoSupport = _
  private var tShirts: TabularDataSupport = _
  private var nbChanges:Int = 0
  private var itemNames: Array[String] = Array("model","color","size","price")
  // COMMENT: itemNames could be internationalized (e.g., in English: "model", "color",...)
  private var itemDescriptions: Array[String] = Array("TShirt's model name","TShirt's color","TShirt's size","TShirt's price")
  // COMMENT itemDescriptions could be internationalized too
  private var itemTypes:Array[OpenType[_]] = null

  private var tShirtType:CompositeType = null
  /**
   * Index columns form each row's key, so model, color and size together identify a row; price is
   * not part of the key.
   */
  private var indexNames: Array[String] = Array("model","color","size")
  private var tShirtsType: TabularType = null

  private var legalModels: Array[String] = Array("JDMK","JMX","JAVA")
  private var modelParamInfo: OpenMBeanParameterInfoSupport = null
  private var legalColors: Array[String] = Array("black","white","red","green","blue")
  private var colorParamInfo: OpenMBeanParameterInfoSupport = null

  private var legalSizes: Array[String] = Array("S","M","L","XL","XXL")
  private var sizeParamInfo: OpenMBeanParameterInfoSupport = null
  private var minPrice = 9.0f
  private var maxPrice = 19.99f
  private var priceParamInfo: OpenMBeanParameterInfoSupport = null

  try {
    // DEFINITION OF TSHIRT TYPE
    //----
    itemTypes = Array[OpenType[_]](SimpleType.STRING,
      SimpleType.STRING,
      SimpleType.STRING,
      SimpleType.FLOAT)

    // Names, descriptions and types are matched by position and must all have four entries.
    tShirtType = new CompositeType("tShirt","wf TShirt",
      itemNames,itemDescriptions,
      itemTypes)

    // DEFINITION OF TSHIRTS TABULAR TYPE
    //----
    tShirtsType = new TabularType("tShirts","List of available TShirts",
      tShirtType,indexNames);

    // DEFINITION OF GETSIZES OPERATION
    // -------
    modelParamInfo = new OpenMBeanParameterInfoSupport("model",
      "Valid TShirt model name. Legal models: "
        +legalModels.mkString(", "),
      SimpleType.STRING,
      "JMX",
      legalModels)

    // The default, here white, must appear among the legal values or the constructor throws
    // OpenDataException.
    colorParamInfo = new OpenMBeanParameterInfoSupport("color",
      "Valid product color. Legal colors: "
        +legalColors.mkString(", "),
      SimpleType.STRING,
      "white",
      legalColors)

    sizeParamInfo = new OpenMBeanParameterInfoSupport("size",
      "Valid product size. Legal sizes: "
        +legalSizes.mkString(", "),
      SimpleType.STRING,
      "XL",
      legalSizes)

    // Price is bounded by a min/max range with no default; the floats are boxed because the
    // constructor takes Comparable bounds.
    priceParamInfo = new OpenMBeanParameterInfoSupport("price",
      "Valid product price (ranging from $"+minPrice+" to $"+maxPrice+")",
      SimpleType.FLOAT,
      null,
      minPrice: java.lang.Float,
      maxPrice: java.lang.Float)

   } catch {
      // The exception is printed and swallowed, leaving any later types null.
      case e: OpenDataException => e.printStackTrace()
  }

  println("•••• MyMBean iniciando ••••")
  val myCache = new Cache();

  import com.tzavellas.sse.jmx.export.MBeanExporter
  val exporter = new MBeanExporter()
  // Exposes size as read-write and evict as an operation, following Cache's annotations.
  exporter.export(myCache)

  // evict prints its two lines before this line prints its returned string.
  println("•••• myCache "+myCache.evict(" Este é um teste de MBean")+" ••••")


  /**
   * Each + returns a new immutable map: a has one entry, b two and c four.
   */
  val a = Map[String, String]("AL" -> "Alabama")
  val b = a + ("AK"->"Alaska")
  val c = b + ( "AR" -> "Arkansas", "AZ" -> "Arizona" )
}
