/*
 * Collects parameter strings in order through chainable put calls.
 */
package myscala.poc

import scala.collection.mutable.ListBuffer

class ActivityParameters {
  var params = new ListBuffer[String]

  def put(param: String): ActivityParameters = {
    params += param
    this
  }

}
