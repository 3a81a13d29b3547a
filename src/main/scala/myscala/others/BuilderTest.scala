/*
 * Builds small maps of case-class records and pattern-matches each entry on its last field to
 * choose the printed message: task does this for mining tasks, main for people. Method is declared
 * at top level, while its case objects live inside task. main also calls pureconfig's loadConfig
 * before printing.
 */
package myscala.others

import pureconfig._

class Method

object BuilderTest {

  def task(args: Array[String]) : Unit = {
    case object FpGrowth extends Method
    case object KMeans extends Method

    case class Task( name: String, p1: Float, method: Method )

    // p2 defaults to empty so one-placeholder formats still pass two arguments, since
    // String.format ignores extra ones.
    def format(s: String, p1: String, p2: String=""): Unit = {
      print(String.format(s, p1, p2))
    }

    val fp = Task(name="fp - Mineração de Padrão Frequente do Fulano", p1=0.5f, FpGrowth)

    val kmeans20 = Task(name="kmeans20 - Mineração por Agrupamento usando K-means", p1=20.0f, KMeans)
    val kmeans40 = Task(name="kmeans40 - Mineração por Agrupamento usando K-means", p1=40.0f, KMeans)

    val tasks = Map(1 -> fp, 2 -> kmeans20, 3 -> kmeans40)

    tasks.foreach {
      // The K-Means case must come first: kmeans20 prints "k = 20.0", while fp falls through to
      // the wildcard.
      case (_, p @ Task(_,_, KMeans)) => format("%s é uma task usando K-Means com k = %s\n", p.name, p.p1.toString)
      case (_, p @ Task(_,_, _)) => format("Esta é uma task. Detalhes: %s\n",p.toString)
    }

  }

  def main(args: Array[String]): Unit = {

    class Role
    case object Manager extends Role
    case object Developer extends Role
    case class Person(name: String, age: Int, role: Role)

    // the loaded value is not used
    loadConfig[Method]

    val alice = Person("Alice", 25, Developer)
    val bob = Person("Bob", 32, Manager)
    val charlie = Person("Charlie", 32, Developer)

    def format(s: String, p: Person): Unit = {
      print(String.format(s, p))
    }

    val map = Map(1 -> alice, 2 -> bob, 3 -> charlie)

    map.foreach {
      // Only bob matches Manager. %s prints the case-class toString, e.g.
      // "Person(Bob,32,Manager)".
      case (_, p @ Person(_, _, Manager)) => format("%s is overpaid Manager.\n", p)
      case (_, p @ Person(_, _, _)) => format("%s is underpaid.\n", p)
    }

  }

}
