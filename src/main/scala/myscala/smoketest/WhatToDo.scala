/*
 * Builds callback closures for the workflow framework: an event handler that sums two Ints into a
 * Float, and relation handlers that discard their input and return an empty six-column relation,
 * printing it in one case.
 */
package myscala.smoketest

import scala.collection.mutable.ArrayBuffer

import myscala.wfw._

object WhatToDo {

  def onOtherEvent() = {
    (event: Int, context: Int) => {

      // The Int sum is widened to Float, so 2 and 3 give 5.0f.
      val eventcontext: Float = event + context

      eventcontext
    }
  }

  def printResult() = {

    r: LLRelation[List[List[ValueObject]]] => {
      val schema = Array.apply[String]("metodo", "tamanho", "par_r", "par_i", "treino", "teste")
      val tuples = ArrayBuffer[List[ValueObject]]()
      val ret    = new LLRelation[List[List[ValueObject]]](schema, tuples.toList)

      println(ret)

      ret
    }/*r*/
  }

  def onStartDo() = {

    r: LLRelation[List[List[ValueObject]]] => {
      val schema = Array.apply[String]("metodo", "tamanho", "par_r", "par_i", "treino", "teste")
      val tuples = ArrayBuffer[List[ValueObject]]()
      val ret    = new LLRelation[List[List[ValueObject]]] (schema, tuples.toList)
      ret
    } /*r*/
  }
}
