/*
 * Handles a sound task that the throttle rejected. It builds a message with the cap, so cap 8
 * gives Capped reached for playing sounds, cap: 8, passes it to Log's isError and reports it as
 * AudioClip overflow. The rejected runnable is not run.
 */
package app.wiring;

import app.bugreport.ThrottledProblemReporter;
import app.logging.Log;
import concurrent.throttle.ThrottleListener;

final class AudioOverflowListener implements ThrottleListener {

  final ThrottledProblemReporter notifier;

  AudioOverflowListener(final ThrottledProblemReporter argNotifier) {
    this.notifier = argNotifier;
  }

  @Override
  public void onRejected(final int cap, final Runnable runnable) {
    final String message = (new StringBuffer(
        "Capped reached for playing sounds, cap: "))
        .append(cap)
        .toString();
    Log.getInstance().isError(message);
    this.notifier.report("AudioClip overflow", message);
  }
}
