/*
 * Placeholder tournament used as TournamentInfo.NULL_INFO, whose createGame returns an empty
 * default message.
 */
package tournament;

import messaging.DefaultMessage;
import messaging.Message2;

import app.table.LobbyManager;

import credits.Credits;

final class EmptyTournamentInfo extends TournamentInfo
{
  EmptyTournamentInfo(Credits buyIn, Credits fee, String name, boolean hidden,
      boolean frozen, long startTime, Runnable onStart, TournamentEventSink eventSink)
  {
    super(buyIn, fee, name, hidden, frozen, startTime, onStart, eventSink);
  }

  @Override
  public Message2 createGame(String tableName)
  {
    return new DefaultMessage();
  }

  /**
   * Overrides the base method without calling it, so the stored onStart callback never runs.
   */
  @Override
  public void notifyStart(LobbyManager manager)
  {
  }
}
