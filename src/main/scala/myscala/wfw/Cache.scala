/*
 * Holds a JMX-writable size and an exported evict operation that only prints the key and size,
 * then echoes the call.
 */
package myscala.wfw

import com.tzavellas.sse.jmx.export.annotation.Managed

class Cache(@Managed(readOnly = false)
            var size: Int = 31416) {

  @Managed
  def evict(key:String): String = {
    println("•••• evict(key: String = \""+ key +"\") ••••")
    println("•••• size = "+size+" ••••")
    "evict(key: String = \""+ key +"\")"
  }
}
