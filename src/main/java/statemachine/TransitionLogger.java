/*
 * Writes each state machine callback as a message to a StringLogger under a fixed subject, using
 * the warning level only for unexpected events.
 */
package statemachine;

public class TransitionLogger implements TransitionListener {

  private StringLogger logger;
  private Object subject;

  public TransitionLogger(StringLogger logger, Object subject) {
    // These null checks run only when assertions are enabled with -ea.
    assert (logger != null);
    assert (subject != null);
    this.logger = logger;
    this.subject = subject;
  }

  public void onTransitionRegistered(Object from, Object to, Object event) {
    logger.log(subject, "Registered transition from " + from + " to " + to + " on event " + event);
  }

  public void onTransitionTaken(Object from, Object to, Object event) {
    logger.log(subject, "Transition from " + from + " to " + to + " taken on event " + event + " -->");
  }

  public void onTransitionCompleted(Object from, Object to, Object event) {
    // The completion line names no states; it pairs with the arrow line written by
    // onTransitionTaken.
    logger.log(subject, "<-- Transition completed");
  }

  public void onUnexpectedEvent(Object state, Object event) {
    String message = "Unexpected event " + event + " received in state " + state;
    logger.logWarning(subject, message);
  }

}
