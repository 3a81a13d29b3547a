/*
 * An abstract base that takes a schema array and a typed value.
 */
package myscala.wfw

abstract class Relation[T](schema: Array[String], value: T)
