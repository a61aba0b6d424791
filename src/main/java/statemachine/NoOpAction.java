/*
 * Action that does nothing; StateMachine uses it when no action is given.
 */
package statemachine;

public class NoOpAction extends NoArgListener {
  public void run() {
  }
}
