/*
 * Adapts ObjectListener to a run method that ignores the event.
 */
package statemachine;

public abstract class NoArgListener implements ObjectListener {

  public abstract void run();

  public void accept(Object event) {
    this.run();
  }

}
