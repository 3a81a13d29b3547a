/*
 * Holds a schema plus its rows and renders the schema's attribute names as a quoted list.
 */
package myscala.wsl.new_grammar

import scala.collection.mutable.ArrayBuffer

case class Relation(schema: Schema, tuples: Tuple*) {
  def apply(tupleList: ArrayBuffer[Tuple]) : Relation = this
  def apply(tList: List[Tuple]) : Relation = this

  def getStringRepresentation() : String = {
    var ret : String = "[ "
    var firstAttribute = true

    schema.attrs foreach (attr => {
      if (!firstAttribute)
        ret = ret + ", "
      ret = ret + "'" + attr.name + "'"
      firstAttribute = false
    })

    ret = ret + " ]"

    // With no attributes the text is "[  ]", whose length is 4, so it becomes from predecessor
    // output.
    if (ret.length < 5)
      ret = "from predecessor output"

    ret
  }
}
