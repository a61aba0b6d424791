/*
 * Base for tournament descriptions holding buy-in, fee, name, flags, start time, an onStart
 * callback and an event sink, all set once at construction. Subclasses decide how createGame
 * builds the table message and may extend notifyStart; the named and configured variants notify
 * the table manager first and then call this version to run onStart. NULL_INFO is a placeholder
 * that isPresent recognises by identity.
 */
package tournament;

import messaging.Message2;

import app.table.LobbyManager;

import concurrent.noop.NoOpRunnable;

import credits.Credits;

import app.util.Preconditions;

public abstract class TournamentInfo
{
  private Credits buyIn;
  private Credits fee;
  private String name;
  private boolean hidden;
  private boolean frozen;

  private long startTime = -1;
  private Runnable onStart;

  private TournamentEventSink eventSink;

  /**
   * Zero credits, an empty name, start time -1, a no-op callback and a no-op sink.
   */
  public static final TournamentInfo NULL_INFO = new EmptyTournamentInfo(
      Credits.ZERO,
      Credits.ZERO,
      "",
      false,
      false,
      -1,
      NoOpRunnable.INSTANCE,
      TournamentEventSink.NO_OP_SINK);

  public TournamentInfo(Credits buyIn, Credits fee, String name, boolean hidden,
      boolean frozen, long startTime, Runnable onStart, TournamentEventSink eventSink)
  {
    this.buyIn = buyIn;
    this.fee = fee;
    this.hidden = hidden;
    this.name = name;
    this.frozen = frozen;
    this.startTime = startTime;
    this.onStart = onStart;
    this.eventSink = eventSink;
  }

  public String getName()
  {
    return name;
  }

  public boolean isHidden()
  {
    return hidden;
  }

  public Credits getBuyIn()
  {
    return buyIn;
  }

  public Credits getFee()
  {
    return fee;
  }

  public boolean isPresent()
  {
    // An identity check, so another instance with identical fields still counts as present.
    return NULL_INFO != this;
  }

  public boolean isFrozen()
  {
    return frozen;
  }

  public boolean isFree()
  {
    // isZero tests the raw amount, so an unknown buy-in or fee (-1) makes the tournament not free.
    return buyIn.isZero() && fee.isZero();
  }

  public boolean isRealMoney()
  {
    // A don't-care amount counts as not real money, so NULL_INFO's two ZERO values pass and the
    // method returns false.
    Preconditions.assertTrue(buyIn.isRealMoney() == fee.isRealMoney(),
        "Both buy in and fee should be either play money or real money.");
    return buyIn.isRealMoney();
  }

  public abstract Message2 createGame(String tableName);

  public long getStartTime()
  {
    return startTime;
  }

  public TournamentEventSink getEventSink()
  {
    return eventSink;
  }

  public void notifyStart(LobbyManager manager)
  {
    // The callback runs synchronously on the caller's thread.
    onStart.run();
  }
}
