/*
 * Callback taking one event; used as a state machine transition action.
 */
package statemachine;

public interface ObjectListener {
  void accept(Object event);
}
