/*
 * Tournament description identified by a tournament id string. createGame sends that id with the
 * hidden flag and table name, and notifyStart reports a TournamentKey built from the id to the
 * table manager before running the inherited start callback.
 */
package tournament;

import message2.NamedTournamentMessage;

import messaging.Message2;

import app.table.LobbyManager;

import credits.Credits;

public class NamedTournamentInfo extends TournamentInfo
{
  private String tournamentId;

  public NamedTournamentInfo(Credits buyIn, Credits fee, String name,
      boolean hidden, boolean frozen, long startTime, Runnable onStart,
      String tournamentId, TournamentEventSink eventSink)
  {
    super(buyIn, fee, name, hidden, frozen, startTime, onStart, eventSink);
    this.tournamentId = tournamentId;
  }

  @Override
  public Message2 createGame(String tableName)
  {
    return new NamedTournamentMessage(tournamentId, this.isHidden(), tableName);
  }

  @Override
  public void notifyStart(LobbyManager manager)
  {
    manager.getTableManager().onTournamentStarted(new TournamentKey(tournamentId));
    super.notifyStart(manager);
  }
}
