package myjava;

/**
 * Starts the light switch: ON or OFF, in any case, hands Switch a Command for Light.
 */
public class LightSwitch {
  public static void main(String[] args) {
    Light light = new Light();
    Switch lightSwitch = new Switch();
    String arg = args.length > 0 ? args[0] : "";

    if ("ON".equalsIgnoreCase(arg)) {
      lightSwitch.storeAndExecute(light::turnOn);
    } else if ("OFF".equalsIgnoreCase(arg)) {
      lightSwitch.storeAndExecute(light::turnOff);
    } else {
      System.out.println("Uso: LightSwitch ON|OFF");
    }
  }
}
