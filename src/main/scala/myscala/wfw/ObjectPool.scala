/*
 * Keeps arbitrary objects in an append-only list keyed by a pool uuid. Other code can hold just
 * the Long and fetch the object back later.
 */
package myscala.wfw

import scala.collection.mutable.ArrayBuffer

case class ObjectPool()
{
  var objectPool = ArrayBuffer[
    Tuple4[ Long   // uuid
           
          , String // name or uuidForRef[optional]
          
          , String // objectType
          
          , Any    // obj

          ]]()

  def addObject( name: String
               , obj: Any 
               ): Long =
  {
    // A fresh pool uuid is drawn for every add, so adding the same object twice creates two
    // entries.
    val uuid = wfwHelper.newUuidForObjectOnPool
    // Calls obj.getClass, so a null obj throws here before anything is added.
    val objectType = obj.getClass.getCanonicalName
    val o = (uuid, name, objectType, obj)
    objectPool += o
    uuid
  }

  /**
   * Returns the stored object, or null when no uuid matches.
   */
  def getObjectByUuid( uuid: Long
                     ): Any =
  {
    var ret: Tuple4[ Long  
                   , String
                   , String
                   , Any   ] = null
    // Scans the whole pool and keeps the last match, so a later entry with the same uuid would
    // win.
    for ( o <- objectPool )
      if ( uuid == o._1 ) ret = o
    if ( ret == null ) null else ret._4
  }
}
