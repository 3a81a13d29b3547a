/*
 * Wraps Param varargs and renders them as a JSON-like array.
 */
package myscala.wfw

case class Params(val params: Param*)
{
  /**
   * Each param becomes { "name", "value" }. For example, Param("in", 3) gives [ { "in", "3" } ]
   * and an empty Params gives [  ].
   */
  def toJSON(): String =
  {
    var ps = ""
    var first = true
    ps += "[ "
    for (p <- params)
    {
      if (!first)
        ps += ", "
      
      ps += "{ "
      if (null != p && null != p.name)
        ps += "\"" + p.name + "\""
      if (null != p && null != p.value)
        ps += ", \"" + p.value.toString + "\""
      ps += " }"
      first = false
    }
    ps += " ]"
    return ps
  }
}
