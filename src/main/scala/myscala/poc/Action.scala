package myscala.poc

/* ------------------------------ Activities Classes ----------------------------------------- */
trait Action { def perform: Unit }
