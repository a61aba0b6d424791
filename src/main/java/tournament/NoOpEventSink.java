/*
 * Event sink that drops scheduled events, ignores cancel and reports nothing scheduled.
 */
package tournament;

final class NoOpEventSink implements TournamentEventSink {
  @Override
  public void schedule(Runnable event) {
  }

  @Override
  public void cancel() {
  }

  @Override
  public boolean isScheduled() {
    return false;
  }
}
