/*
 * Transition listener that ignores every callback, used by StateMachine when it is built without a
 * listener.
 */
package statemachine;

class NoOpListener implements TransitionListener {
  public void onTransitionRegistered(Object from, Object to, Object event) {
  }

  public void onTransitionTaken(Object from, Object to, Object event) {
  }

  public void onTransitionCompleted(Object from, Object to, Object event) {
  }

  public void onUnexpectedEvent(Object state, Object event) {
  }
}
