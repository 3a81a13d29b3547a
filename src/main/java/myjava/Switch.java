/*
 * Keeps each submitted command in an in-memory list, then runs it at once.
 */
package myjava;

import java.util.ArrayList;
import java.util.List;

class Switch {
  private List<Command> history = new ArrayList<>();

  public void storeAndExecute(Command cmd) {
    // The command is added before it runs, so one that throws is still kept in the history.
    history.add(cmd);
    cmd.execute();
  }
}
