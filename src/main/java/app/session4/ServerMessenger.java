/*
 * Implements messaging over a message bus and a lobby manager. The two registration methods first
 * publish an event through the lobby manager's table manager, then send the matching message on
 * the bus. sendCommand only sends the game message the tournament info builds. applyCommand sends
 * nothing and instead hands the lobby manager to the tournament info.
 */
package app.session4;

import message2.AmountMessage;
import message2.StringMessage;
import messaging.Message2;
import messaging.MessageBus;
import app.table.LobbyManager;
import tournament.TournamentInfo;
import tournament.TournamentKey;
import waitinglist.WaitingListId;

public class ServerMessenger implements Messenger
{
	private final MessageBus server;
	private final LobbyManager connection;
	
	public ServerMessenger(MessageBus server, LobbyManager connection)
	{
		this.server = server;
		this.connection = connection;
	}
	
	public void sendCommand(TournamentInfo info, String command)
	{
		Message2 gameMessage = info.createGame(command);
		server.send(gameMessage);
	}

	public void sendWaitingList(WaitingListId next)
	{
		connection.getTableManager().publishEvent(next);
		AmountMessage registerWaitList = new AmountMessage(next);
		server.send(registerWaitList);
	}

	public void sendTextMessage(String next)
	{
		connection.getTableManager().publishEvent(new TournamentKey(next));
		StringMessage registerTournament = new StringMessage(next);
		server.send(registerTournament);						
	}

	public void applyCommand(TournamentInfo info)
	{
		info.notifyStart(connection);
	}	
}
