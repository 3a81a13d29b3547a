/*
 * Names one column of a Schema, and case-class equality compares only that name.
 */
package myscala.wsl.new_grammar

case class Attribute(name: String)
