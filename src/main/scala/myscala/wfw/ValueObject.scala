/*
 * Wraps any value and renders it by the runtime simple class name of the value. Supported scalars
 * print directly, primitive and String arrays print comma-separated, and other types yield a
 * Portuguese error message.
 */
package myscala.wfw

case class ValueObject(value: Any) {
  /**
   * Returns "FAIL " for any type outside the five supported scalars, otherwise an empty string.
   */
  def checkFail(t: Any) : String =  t.getClass.getSimpleName match {
    case "Double" | "Float" | "Long" | "Integer" | "String" => ""
    case _ => "FAIL "
  }
  override def toString: String = value.getClass.getSimpleName match {
    case "Double" | "Float" | "Long" | "Integer" | "String" => value.toString
    // Adds ", " only once the accumulator is non-empty, so Array(1.0, 2.0) gives "1.0, 2.0" and an
    // empty array gives "".
    case "double[]" =>
      value.asInstanceOf[Array[Double]].foldLeft("")((a, b) => a + (if (a.length==0) "" else ", ") + b)
    case "float[]" =>
      value.asInstanceOf[Array[Float]].foldLeft("")((a, b) => a + (if (a.length==0) "" else ", ") + b)
    case "long[]" =>
      value.asInstanceOf[Array[Long]].foldLeft("")((a, b) => a + (if (a.length==0) "" else ", ") + b)
    case "String[]" =>
      value.asInstanceOf[Array[String]].foldLeft("")((a, b) => a + (if (a.length==0) "" else ", ") + b)
    case "int[]" =>
      value.asInstanceOf[Array[Int]].foldLeft("")((a, b) => a + (if (a.length==0) "" else ", ") + b)
    case "Object[]" =>
      val ret = value.asInstanceOf[Array[AnyRef]].foldLeft("")((a, b) => a + (if (a.length==0) "" else ", ") + b)
      // Concatenates one marker per element; an unsupported element leaves non-blank text after
      // trim, so empty or all-scalar arrays pass.
      val failOrNot = value.asInstanceOf[Array[AnyRef]].foldLeft("")((a, b) => a + " " + checkFail(b))
      if (failOrNot.trim.length > 0) // Verify if value is a Array composed of simple types like: Double, Float, Long, String or Integer
        "Elemento de Array possui tipo não suportado." // Array with unsupported elements.
      else
        ret

    case _ => value.getClass.getSimpleName + " é Tipo Inválido. Seu valor é " + value

  }
}
