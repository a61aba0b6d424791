/*
 * Contract for scheduling a focus interest; TimerScheduler expires it after a delay.
 */
package app.focus;

public interface Scheduler {

    public void schedule(FocusInterest interest);
}
