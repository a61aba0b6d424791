/*
 * Callbacks for a StateMachine; note the order from, to, event, unlike addTransition's from,
 * event, to.
 */
package statemachine;

public interface TransitionListener {
  void onTransitionRegistered(Object from, Object to, Object event);

  void onTransitionTaken(Object from, Object to, Object event);

  void onTransitionCompleted(Object from, Object to, Object event);

  void onUnexpectedEvent(Object state, Object event);
}
