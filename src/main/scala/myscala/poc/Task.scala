/*
 * A unit of work that Action implementations run through execute.
 */
package myscala.poc

trait Task { def execute: Unit }
