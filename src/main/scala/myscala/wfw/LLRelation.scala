/*
 * Pairs a schema with a value; toString prints the bracketed schema, a separator, then the value.
 */
package myscala.wfw

case class LLRelation[T](schema: Array[String], value: T) {
  override def toString: String = schema.mkString("[", ", ", "]") + " •••• " + value.toString
}
