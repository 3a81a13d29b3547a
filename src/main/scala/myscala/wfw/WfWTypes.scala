/*
 * Type aliases in which an attribute is a String name and a schema is an array of them.
 */
package myscala.wfw

object WfWTypes
{
  type Attribute = String
  type Schema = Array[Attribute]
}
