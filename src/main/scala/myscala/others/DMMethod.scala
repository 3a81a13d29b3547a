/*
 * Defines the common parent type that every data-mining method description extends.
 */
package myscala.others

class DMMethod
