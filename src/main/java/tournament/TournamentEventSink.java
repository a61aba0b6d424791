/*
 * Contract for scheduling, cancelling and querying a tournament event; NO_OP_SINK is a shared
 * instance that does nothing.
 */
package tournament;

public interface TournamentEventSink {
  TournamentEventSink NO_OP_SINK = new NoOpEventSink();

  void schedule(Runnable event);

  void cancel();

  boolean isScheduled();
}
