/*
 * Declares one action with no arguments and no result, which callers run by calling execute.
 */
package myjava;

interface Command {
  void execute();
}
