/*
 * Prints a Portuguese status message to standard output when the light is turned on or off.
 */
package myjava;

class Light {
  public void turnOn() {
    System.out.println("A luz está ligada");
  }

  public void turnOff() {
    System.out.println("A luz está desligada");
  }
}
