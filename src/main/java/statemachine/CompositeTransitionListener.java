/*
 * Fans each transition callback out to every added listener, in the order they were added, so
 * several listeners can be attached to a state machine that takes only one.
 */
package statemachine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeTransitionListener implements TransitionListener {

  /**
   * A plain ArrayList: a listener added twice is called twice, adding one during a callback makes
   * the loop fail with ConcurrentModificationException, and an exception from one listener skips
   * those after it.
   */
  private final List listeners = new ArrayList();

  public void addListener(TransitionListener listener) {
    listeners.add(listener);
  }

  public void onTransitionRegistered(Object from, Object to, Object event) {
    for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
      TransitionListener listener = (TransitionListener) iterator.next();
      listener.onTransitionRegistered(from, to, event);
    }
  }

  public void onTransitionTaken(Object from, Object to, Object event) {
    for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
      TransitionListener listener = (TransitionListener) iterator.next();
      listener.onTransitionTaken(from, to, event);
    }
  }

  public void onTransitionCompleted(Object from, Object to, Object event) {
    for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
      TransitionListener listener = (TransitionListener) iterator.next();
      listener.onTransitionCompleted(from, to, event);
    }
  }

  public void onUnexpectedEvent(Object state, Object event) {
    for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
      TransitionListener listener = (TransitionListener) iterator.next();
      listener.onUnexpectedEvent(state, event);
    }
  }
}
