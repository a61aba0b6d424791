/*
 * Target state and action for one state and event pair of a StateMachine, with the machine that
 * created it.
 */
package statemachine;

class TransitionEntry {
  private final Object target;
  private final ObjectListener action;
  final StateMachine owner;

  public TransitionEntry(StateMachine owner, Object target, ObjectListener action) {
    this.owner = owner;
    this.target = target;
    this.action = action;
  }

  public ObjectListener getAction() {
    return this.action;
  }

  public Object getTarget() {
    return this.target;
  }
}
