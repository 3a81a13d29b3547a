package myjava;

import java.io.File;
import java.io.Serializable;

import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.api.java.function.Function;
import org.apache.spark.api.java.function.Function2;
import org.apache.spark.api.java.function.PairFunction;

import scala.Tuple2;

/*
  Descrição do programa MaxTemperature:
    Este programa encontra a temperatura máxima para cada chave
    (primeira coluna) dos registros em "../input/ncdc/sample.txt"
*/
public class MaxTemperatureNCDCUsingJava1_8 {

    public static void doIt (String[] args) throws Exception {

		String filePathString = "../input/ncdc/sample.txt";

		// arquivo de entrada
		File f = new File(filePathString);
   
		// verifica a existência do diretório de saída
		// e o deleta se já existir
		File fo = new File("../output");

		// Spark's saveAsTextFile fails if the output directory already exists, so it is removed
		// first.
		if (fo.exists()) {
			if (fo.isDirectory()) {
				deleteDir(fo);
			};
		}

		if ( f.exists() && !f.isDirectory() )   { 

			SparkConf conf = new SparkConf();
			// "local" runs Spark inside this process with a single worker thread.
			JavaSparkContext sc = new JavaSparkContext("local",
					"MaxTemperatureSpark", conf);

			try {
				// descarta registros com temperatura 9999 ou código fora de [01459]
				sc
				.textFile(f.getAbsolutePath())
				.map( (String x) -> x.split("\t") )
				.filter( (String[] x) -> !"9999".equals(x[1]) && x[2].matches("[01459]") )
				.mapToPair( x -> new Tuple2( Integer.parseInt(x[0]), Integer.parseInt(x[1]) ))
				.reduceByKey( (x,y) -> Math.max((int)x, (int)y) )
				.saveAsTextFile(fo.getAbsolutePath());

			} finally {
				sc.close();
			}

		} else {
			System.out.println("••• Arquivo de entrada não existe. Abandonando a execução");
		}

    }

	// apaga recursivamente um diretório e seu conteúdo
	// aqui é usado para apagar o diretório de saída
	static void deleteDir(File file) {
		// listFiles returns null for a plain file, which ends the recursion.
		File[] contents = file.listFiles();
		if (contents != null) {
			for (File f : contents) {
				deleteDir(f);
			}
		}
		// Runs after the children are gone, since a non-empty directory cannot be deleted;
		// failures are ignored.
		file.delete();
	}
}
