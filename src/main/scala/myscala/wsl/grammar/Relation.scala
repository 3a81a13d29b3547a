/*
 * Pairs a schema with its tuples, and renders the schema's attribute names as a quoted, bracketed
 * list for printing.
 */
package myscala.wsl.grammar

import scala.collection.mutable.ArrayBuffer

/* A relation is a finite set of tuples over a schema.  */
case class Relation(val schema: Schema,
                    val tuples: Tuple*) {
  
  def apply(tupleList: ArrayBuffer[Tuple]): Relation = this
  def apply(tList: List[Tuple]): Relation = this
  
  def getStringRepresentation: String = {
    var ret = ""+"[ "
    var firstAttribute = true
	  schema.attrs.foreach { attr => {
			if (!firstAttribute) {
	  	  ret += ", "
			}
			ret += "'"+attr.name+"'"
			firstAttribute = false
	  } }
    ret += " ]"
    // A schema with no attributes gives "[  ]", which is 4 characters, so it gets the fallback
    // text; Schema(radius) gives "[ 'radius' ]".
    if(ret.length < 5)
    	ret = "from predecessor output"
		ret
  }
  
}
