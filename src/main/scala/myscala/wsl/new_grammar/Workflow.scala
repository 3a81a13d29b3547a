/*
 * Names a workflow and holds its body f untyped, and execute is declared to return a Relation.
 */
package myscala.wsl.new_grammar

case class Workflow(name : String, f : Any) { def execute() : Relation = null }
