/*
 * Transition listener that ignores every callback except an unexpected event, which throws
 * AssertionError naming the state and event, so sendEvent fails instead of returning false.
 */
package statemachine;

public class StrictTransitionListener implements TransitionListener {

  public void onTransitionRegistered(Object from, Object to, Object event) {
  }

  public void onTransitionTaken(Object from, Object to, Object event) {
  }

  public void onTransitionCompleted(Object from, Object to, Object event) {
  }

  public void onUnexpectedEvent(Object state, Object event) {
    throw new AssertionError(
        "The state machine does not allow unspecified transition (State, Symbol) : ("+ state +", "+ event +")"
    );
  }
}
