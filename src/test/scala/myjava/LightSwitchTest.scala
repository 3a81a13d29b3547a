/*
 * Checks that LightSwitch.main reports the light on or off for its argument, whatever its case,
 * and prints its usage line otherwise.
 */
package myjava

import myscala.Capture
import org.junit.Assert._
import org.junit.Test

class LightSwitchTest {
  @Test def onOffAndWrongArgument(): Unit = {
    assertEquals("A luz está ligada\n", Capture.out(LightSwitch.main(Array("on"))))
    assertEquals("A luz está desligada\n", Capture.out(LightSwitch.main(Array("OFF"))))
    assertEquals("Uso: LightSwitch ON|OFF\n", Capture.out(LightSwitch.main(Array("dim"))))
    // An empty argument array also gets the usage line, not an index error.
    assertEquals("Uso: LightSwitch ON|OFF\n", Capture.out(LightSwitch.main(Array())))
  }
}
