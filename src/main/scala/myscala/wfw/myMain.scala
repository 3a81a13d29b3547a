/*
 * Shared shutdown flags: WfWTimer stops when shutdownRequested is set and sets shutdownAuthorized
 * once it has finished.
 */
package myscala.wfw

object myMain 
{
  var shutdownAuthorized = false
  var shutdownRequested = false
}
