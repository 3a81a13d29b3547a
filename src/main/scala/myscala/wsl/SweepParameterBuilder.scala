/*
 * Collects parameter sweeps as blocks and turns them into a table of rows. Each repeat or list
 * build call appends one block of five equal-length columns, using the current method and datasets
 * value. toRelation then turns every block's columns into rows and joins them under one
 * five-column schema. Set datasets or the template before the repeats they should affect.
 */
package myscala.wsl

import myscala.Eval
import myscala.wfw.ActivityType.ActivityType
import scala.collection.mutable.ArrayBuffer

import myscala.wfw._

class SweepParameterBuilder(name:String, method:String, var activityType:ActivityType=ActivityType.GENERIC, var timeToLive:Int=10000, var contextDefinition:Any="") {
  var sweepBlocks = scala.collection.mutable.MutableList[SweepBlock]()
  /**
   * Numbers blocks in the order they are added, for their names.
   */
  var sweepBlockCurrentIndex = 0
  var datasets:String = ""
  var template:String = ""

  // One vector per column: method, size, real parameter, integer parameter, datasets
  def _repeat(paramReal:Double, paramInteger:Int, size:Range):SweepParameterBuilder = {
    val repeatParams = ArrayBuffer.empty[Vector[Any]]
    // Gives the constant columns the range's length; for 1 to 3 with 0.5 and 2 the columns are
    // [m,m,m], [1,2,3], [0.5,0.5,0.5], [2,2,2], [d,d,d].
    val l = (1 to size.length by 1).toVector

    repeatParams += l.map(_ => method)
    repeatParams += size.toVector
    repeatParams += l.map(v => (v - v) + paramReal)
    repeatParams += l.map(v => (v - v) + paramInteger)
    // The datasets value is read now, so later changes leave existing blocks unchanged.
    repeatParams += l.map(_ => datasets)

    var min = Long.MaxValue
    var max = Long.MinValue
    repeatParams.foreach(x => {
      min = math.min(min, x.size)
      max = math.max(max, x.size)
    }
    )
    val blockName = this.name+" index "+this.sweepBlockCurrentIndex
    this.sweepBlocks += SweepBlock(blockName, method, repeatParams)
    this.sweepBlockCurrentIndex += 1

    this
  }
  def context(someContextData:Any):SweepParameterBuilder = {
    contextDefinition = someContextData
    this
  }
  def datasets(s:String):SweepParameterBuilder = {
    datasets = s
    this
  }
  /**
   * These overloads differ only in how the arguments are split across parameter lists.
   */
  def repeat(size:Range)(paramReal:Double, paramInteger:Int):SweepParameterBuilder = {
    _repeat(paramReal=paramReal, paramInteger=paramInteger, size=size)
  }

  def repeat(paramReal:Double)(size:Range, paramInteger:Int):SweepParameterBuilder = {
    _repeat(paramReal=paramReal, paramInteger=paramInteger, size=size)
  }

  def repeat(paramReal:Double, paramInteger:Int)(size:Range):SweepParameterBuilder = {
    _repeat(paramReal=paramReal, paramInteger=paramInteger, size=size)
  }

  def setTemplate(t:String):SweepParameterBuilder = {
    template = t
    this
  }

  def build(params:List[(Any, Range.Inclusive, Double, Int)]):SweepParameterBuilder = {
		params.foreach { v =>
    // Must run before _repeat, which reads datasets; the first tuple element fills both format
    // slots.
    datasets(template.format(v._1, v._1))
    _repeat(paramReal=v._3, paramInteger=v._4, size=v._2)}
		this
	}

  def build(params:String):SweepParameterBuilder = {
    // Returns the builder produced by Eval, not this one.
    Eval[SweepParameterBuilder](params)
  }

  def toRelation() = {
    val blockLength = this.sweepBlocks.length
    // Stays null when no blocks exist.
    var ret:LLRelation[List[List[ValueObject]]] = null
    // Shared across blocks, so the last relation built holds every block's rows.
    val activations = new ArrayBuffer[List[ValueObject]]()
    for(sweepBlockIndex <- 0 until blockLength) {
      val swl = this.sweepBlocks(sweepBlockIndex).repeatParams.toList
      val rows = swl(0).length
      val cols = swl.length
      val vo = Array.ofDim[ValueObject](rows,cols)
      // Turns the stored columns into rows.
      for(i <- 0 until rows) {for(j <- 0 until cols) {vo(i)(j) = new ValueObject(swl(j)(i))}}
      for(i <- 0 until rows) {
          var row = ArrayBuffer[ValueObject]()
          for(j <- 0 until cols) row += vo(i)(j)
          activations += row.toList
      }
      var schema = Array("metodo", "tamanho", "par_r", "par_i", "datasets")
      ret = new LLRelation(schema, activations.toList)
      }
    ret
    }
}
