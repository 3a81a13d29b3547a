/*
 * Enumerates the operators of the workflow algebra. Each value carries its control text as the
 * enumeration name, a tooltip text describing the operator, a uuid drawn when it is built and a
 * behaviour slot that starts empty.
 */
package myscala.wfw

/** Enumeração de operadores algébricos para o Workflow
 */
object AlgebraicOperator extends Enumeration
{
  type AlgebraicOperator = AlgebraicOperator.Value

  /**
   * Extending Enumeration's Val registers each operator in this enumeration under its control
   * text. The uuid default draws a fresh id when the value is built, and behaviour stays null
   * until setBehaviour stores something.
   */
  case class AlgebraicOperatorValue(val algebraicOperator: String, toolTipText: String, val uuid: Long = wfwHelper.newUuidForAlgebraicOperator, var behaviour: Any = null) extends Val(algebraicOperator: String)
  { def setBehaviour(b: Any) = { this.behaviour = b } }

  /**
   * Builds each value with the default uuid and a null behaviour. Because the vals below are
   * initialised in order, their enumeration ids follow declaration order, with MAP first.
   */
  final def AlgebraicOperatorInternalValue(controlText: String, toolTipText: String) =
      new AlgebraicOperatorValue(controlText, toolTipText)
  
  /**
   * MAP: each consumed input tuple yields exactly one output tuple.
   */
  val MAP     = AlgebraicOperatorInternalValue("MAP", "T ← wfwMap(Y, R) - Diz-se que uma atividade Y é regida pelo operador MAP sempre que uma única tupla é produzida na relação de saída T para cada tupla consumida na relação de entrada R. Nesta operação o Schema de saída pode ser diferente o Schema de entrada.")
  /**
   * SPLIT_MAP: each input tuple yields a set of output tuples, split on attribute a.
   */
  val SPLIT_MAP     = AlgebraicOperatorInternalValue("SPLIT_MAP", "T ← wfwSplitMap(Y, a, R) - Diz-se que uma atividade Y é regida pelo operador wfwSplitMap sempre que um conjunto de tuplas é produzida na relação de saída T para cada tupla consumida na relação de entrada R. O atributo a é quem determina a operação de split. Nesta operação o Schema de saída é necessariamente diferente do Schema de entrada.")
  /**
   * REDUCE: each group of input tuples, grouped by the ga attributes, yields one output tuple.
   */
  val REDUCE     = AlgebraicOperatorInternalValue("REDUCE", "T ← wfwReduce(Y,ga,R) - Diz-se que uma atividade Y é regida pelo operador wfwReduce sempre que uma única tupla é produzida na relação de saída T para cada conjunto de tuplas consu- midas na relação de entrada R. Neste processo as tuplas de R são agrupadas por um conjunto de n atributos da relação R, representados por ga na expressão acima. Nesta operação o Schema de saída é diferente do Schema de entrada.")
  /**
   * FILTER: yields zero or one output tuple and keeps the input schema.
   */
  val FILTER    = AlgebraicOperatorInternalValue("FILTER", "T ← wfwFilter(Y,R) - Diz-se que uma atividade Y é regida pelo operador wfwFilter sempre que ne- nhuma ou uma única tupla é produzida na relação de saída T para cada conjunto de tuplas consumidas na relação de entrada R. Neste processo o Schema de T (saída) é o mesmo de R (entrada)")
  val QUERY     = AlgebraicOperatorInternalValue("QUERY", "T ← wfwQuery(qry,Ri, ..., Rn) - ")
}
