/*
 * Checks the workflow language samples: the ETL sample that attrs prints and the new grammar
 * sample. It also checks SweepParameterBuilder, built both from chained calls and from evaluated
 * Scala source.
 */
package myscala.wsl

import myscala.Capture
import myscala.wsl.grammar.attrs
import org.junit.Assert._
import org.junit.Test

class WslTest {
  @Test def etlRioSamplesBuildTheWorkflowThatAttrsPrints(): Unit = {
    val printed = Capture.out(attrs.main(Array()))
    assertTrue(printed.contains("Operator Query named 'Q' with predecessors 'F \u24ce G'"))
    assertTrue(printed.contains("Operator Map named 'G' with predecessor 'ROOT' \n    and Activity 'create_virtual_stations.R' \n      using relation [ 'radius', 'interval', 'busesMesh' ]"))
    // main prints exactly what printWorkflow gives for ETLRioCopa2014.w, and the two ETL sample
    // objects build equal workflows.
    assertEquals(printed, Capture.out(attrs.printWorkflow(ETLRioCopa2014.w)))
    assertEquals(ETLRioCopa2014.w, ETLRioCopa2014_1.w)
  }

  @Test def newGrammarSampleInitialisesWithPlaceholderExecute(): Unit = {
    assertEquals("2014CupAggregation", new_grammar.Copa2014.wf.name)
    assertNull(new_grammar.Copa2014.st_dataset)
  }

  @Test def sweepBuilderBuildsBlocksAndActivations(): Unit = {
    val b = new SweepParameterBuilder("sweep", "kmeans").context("ctx").setTemplate("treino%s.csv,teste%s.csv")
      .build(List((1, 1 to 2, 0.5, 3), (2, 5 to 7, 0.25, 4)))
      .datasets("final.csv").repeat(0.75)(1 to 1, 9)
    assertEquals("ctx", b.contextDefinition)
    // The two build tuples give blocks 0 and 1, and repeat adds block 2.
    assertEquals(List("sweep index 0", "sweep index 1", "sweep index 2"), b.sweepBlocks.map(_.name).toList)
    val relation = b.toRelation()
    val rows = relation.value.map(_.map(_.toString))
    // Only the first row's width is checked against the schema.
    assertEquals(rows.head.length, relation.schema.length)
    // Block 0 spans 1 to 2 (2 rows), block 1 spans 5 to 7 (3 rows) and block 2 spans 1 to 1 (1
    // row), 6 in all. So rows(2) is block 1's first row and rows(5) is the repeat block's only
    // row.
    assertEquals(6, rows.length)
    assertEquals(List("kmeans", "5", "0.25", "4", "treino2.csv,teste2.csv"), rows(2))
    assertEquals(List("kmeans", "1", "0.75", "9", "final.csv"), rows(5))
  }

  @Test def sweepBuilderEvaluatesScalaSource(): Unit = {
    val b = new SweepParameterBuilder("x", "y").build(
      """new myscala.wsl.SweepParameterBuilder("eval", "fp").datasets("d.csv").repeat(0.1, 2)(1 to 4)""")
    // build evaluates the string as Scala and keeps the blocks of the builder it yields, so the
    // builder named x ends with the eval block.
    assertEquals(List("eval index 0"), b.sweepBlocks.map(_.name).toList)
    // The range 1 to 4 equals this Vector because Scala sequences compare by their elements.
    assertEquals(Vector(1, 2, 3, 4), b.sweepBlocks.head.repeatParams(1))
  }
}
