package myscala.wfw

/**
 * PLANTUML_WORKFLOW is the only value; getDiagram emits class blocks only for it.
 */
object GraphRepresentation extends Enumeration {
  type GraphRepresentation = Value
  val PLANTUML_WORKFLOW           = Value /* Representacao de um Workflow, suas WorkflowFragment e  Activity 's  em PlantUML   */
}
