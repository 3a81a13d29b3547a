/*
 * Checks that Sum, Var and Const trees nest and compare by structure, with operand order
 * significant.
 */
package myscala.ast

import org.junit.Assert._
import org.junit.Test

class TreeTest {
  @Test def treesNestAndCompareStructurally(): Unit = {
    val t: Tree = Sum(Var("x"), Sum(Const(1), Const(2)))
    assertEquals(Sum(Var("x"), Sum(Const(1), Const(2))), t)
    assertNotEquals(Sum(Sum(Const(1), Const(2)), Var("x")), t)
  }
}
