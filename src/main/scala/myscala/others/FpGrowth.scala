/*
 * Declares a parameterless frequent-pattern method as a single shared DMMethod instance.
 */
package myscala.others

case object FpGrowth extends DMMethod
