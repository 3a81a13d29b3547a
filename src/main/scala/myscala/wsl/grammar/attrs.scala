/*
 * Builds the ETL-Rio example workflow from shared attribute constants and prints it. main attaches
 * two input relations to the two root operators, chains the other operators by predecessor id, and
 * passes the result to printWorkflow. printWorkflow joins one text block per operator, in
 * insertion order.
 */
package myscala.wsl.grammar

import OperatorId._

object attrs {
	
	var none: Relation = Relation(Schema(), Tuple()) 
			
	val key = Attribute("key")
			val initialTime = Attribute("initialTime")					
			val endTime = Attribute("endTime")
			val fileName = Attribute("fileName")
			val  radius = Attribute("radius")
			val interval = Attribute("interval")
			val busesMesh = Attribute("busesMesh")
			
			var sR1: Schema = Schema(initialTime, endTime)
			var sR2: Schema = Schema(radius, interval, busesMesh)
			val ga: List[Attribute] = List(fileName)

			/* ETL-Rio workflow */
			def main(args: Array[String]): Unit = {
				// These local names shadow the OperatorId values of the same name that the import
				// brings in.
				val trajectory = Relation(Schema(key, initialTime, endTime), Tuple("copa-do-mundo-2014", "2014-06-01", "2014-07-31"))
						val st_aggreg_config = Relation(Schema(radius, interval, busesMesh), Tuple("10", "10", "malha-2014.csv"))
						// C and G both start at ROOT with their own input relations; Q joins the F
						// and G branches, and J reads Q's output.
						val w = Workflow("ETL-Rio",
								SplitMap(id=C, predecessor=ROOT, act=Activity("generate_download_info.py"), a=null, relation=trajectory),
								Map(id=D,    predecessor=C,    act=Activity("download.py")),
								Map(id=E,    predecessor=D,    act=Activity("generateRdata.R")),
								Map(id=F,    predecessor=E,    act=Activity("remove_outliers.R")),
								Map(id=G,    predecessor=ROOT, act=Activity("create_virtual_stations.R"), relation=st_aggreg_config),
								Query(id=Q,  predecessor=F,    predecessor1=G,   act=Activity("cross-product")),
								Map(id=J,    predecessor=Q,    act=Activity("st_aggregation.R"))
								)  
					  printWorkflow(w)
			}
			
			/* displays the workflow representation on screen */
			def printWorkflow(w: Workflow): Unit = {
				var ret = ""+"\nWorkflow "+w.name+" "
				var firstOperator = true
				// Operators left with the default empty relation, here D, E, F, Q and J, show
				// "from predecessor output".
				w.operators.foreach{o => { 
					if (!firstOperator) {
						ret += ""
					}
					ret += getOperatorDetailAsString(o)
					firstOperator = false
				}}
				println("\n••••••••••\n"+ret+"\n••••••••••\n")
			}

			/* returns a string representing the operator concatenated with its details */
			def getOperatorDetailAsString(o: Operator): String = {
				// Checking the runtime simple class name means that only Query instances are cast
				// to read predecessor1.
				if (o.getClass().getSimpleName.equals("Query"))
					"\n"+
		"  Operator "+o.getClass().getSimpleName+ " named '"+o.id+"' with predecessors '"+o.predecessor+" \u24ce "+
		o.asInstanceOf[Query].predecessor1 +"' and \n"+
		"    Activity '"+o.act.name+"' \n"+   
		"      using relation "+o.relation.getStringRepresentation

		else
			"\n"+
		"  Operator "+o.getClass().getSimpleName+ " named '"+o.id+"' with predecessor '"+o.predecessor+"' \n"+
		"    and Activity '"+o.act.name+"' \n"+   
		"      using relation "+o.relation.getStringRepresentation
			}}
