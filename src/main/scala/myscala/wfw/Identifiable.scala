/*
 * Mutable id, name and title shared by objects placed in graphs.
 */
package myscala.wfw

trait Identifiable {
  var uuid : Long
  var name: String
  var title: String
}
