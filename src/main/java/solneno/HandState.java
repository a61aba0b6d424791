/*
 * Tracks four one-way flags for a single hand and combines them into a single decision on whether
 * the hand's history gets logged.
 */
package solneno;

/**
 * Flags are only ever set, never cleared. SolneNo.reset replaces the whole object for each
 * hand.
 */
public class HandState {
  private boolean started = false;
  private boolean userInHand = false;
  private boolean complete = false;
  private boolean connectionLost = false;

  public void markStarted() {
    this.started = true;
  }

  public void markUserInHand() {
    this.userInHand = true;
  }

  public void markComplete() {
    this.complete = true;
  }

  public void markConnectionLost() {
    this.connectionLost = true;
  }

  /**
   * A hand is logged only if it started, the user was in it and it finished. One lost connection
   * vetoes logging even when the other three flags are set.
   */
  public boolean isLoggable() {
    return started && userInHand && complete && !connectionLost;
  }

  @Override
  public String toString() {
    // Lists only the conditions that are not met, plus a note when all pass, so a fully loggable
    // state prints just "Hand state: Hand is loggable. ".
    StringBuffer sb = new StringBuffer();
    sb.append("Hand state: ");
    if (!started) {
      sb.append("Hand not started. ");
    }
    if (!userInHand) {
      sb.append("User is not in hand. ");
    }
    if (!complete) {
      sb.append("Hand is not complete. ");
    }
    if (connectionLost) {
      sb.append("Connection was lost. ");
    }
    if (isLoggable()) {
      sb.append("Hand is loggable. ");
    }
    return sb.toString();
  }
}
