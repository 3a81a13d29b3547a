/*
 * Declares a case class with no parameters, carrying no data.
 */
package myscala.wfw

/**
 * Equality uses only parameters, so all instances compare equal.
 */
case class Executors()
