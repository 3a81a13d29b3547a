/*
 * Names a script or query step and the runtime it runs under, defaulting to Qry.
 */
package myscala.wsl.new_grammar

case class Activity(name: String, var rte: RTEnvironment.Value = RTEnvironment.Qry) {
}
