package myscala.wsl.grammar

/* A schema is a finite non-empty set of attributes.
 */
case class Schema(attrs: Attribute*)
