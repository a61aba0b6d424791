/*
 * Turns each incoming message into calls on the collaborators passed to the constructor, with one
 * handle overload per message type: table seating and registry, per-session connections, the login
 * manager, ticket and registration pollers, lobby subscriptions and the lobby view. Java picks the
 * overload from the argument's compile-time type, so callers must pass the concrete message type.
 * The handler holds only final references and keeps no state of its own between messages. Login
 * steps span several messages: a properties event starts logging in, a properties message ends by
 * reconnecting, and the text, empty, reset and data messages pick the login mode or the reconnect
 * handling.
 */
package app.lobby3;

import app.busted.ActionFactory;
import app.busted.RegistrationPoller;
import app.busted.TicketPoller;
import app.client2.ClientSettings;
import app.events.Finishable;
import app.events.ProcessListener;
import app.game.action.UpdateScope;
import app.game.rules.BlindFactorsParser;
import app.game.rules.GameTypeResolver;
import app.game.rules.LobbySubscriptions;
import app.game.rules.MapSource;
import app.game.rules.QueryNode;
import app.game.rules.SmallBetRule;
import app.game.rules.SubscriptionManager;
import app.job.GameType;
import app.job.SessionId;
import lobby2.LobbyTypeListener;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.lobby4.TournamentKind;
import app.logging.Log;
import app.login.LoginManager;
import app.login.LogoutReason;
import messaging.StartStopListener;
import app.model.Endpoint;
import valrinia.OperatorStrategy;
import app.settings.event.PropertiesEvent;
import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import app.tablerequest.TableSeating;
import app.text.ActivePlayerMessage;
import app.text.IdMessage;
import app.text.JoinPartitionSuccessMessage;
import app.text.NamedRequest;
import app.text.RoomMessage;
import app.text.SeatedPlayerMessage;
import app.text.TableMessage;
import app.text.TimedMessage;
import tickets.Entry;
import app.timeout.FixedTimeLimit;
import app.timeout.UnlimitedTimeLimit;
import deeplink.LinkResponseRouter;
import message2.AckMessage;
import message2.DataMessage;
import message2.EmptyMessage;
import message2.EntriesMessage;
import message2.GameSessionMessage;
import message2.LogoutMessage;
import message2.NameCountMessage;
import message2.PayloadMessage;
import message2.PropertiesMessage;
import message2.ReconnectMessage;
import message2.ResetMessage;
import message2.TextMessage;
import message2.TimeMessage;
import poker.connection.ConnectionProvider;
import poker.game.GameTableListener;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class LobbyHandler implements StartStopListener
{
	private final TableSeating tableSeating;
	private final LobbyTypeListener lobbyTypeListener;
	private final GameTableListener gameTableListener;
	private final LobbyView lobbyView;
	private final RegistrationPoller registrationPoller;
	private final TableRegistry tableRegistry;
	private final TicketPoller ticketPoller;
	private final ConnectionProvider connectionProvider;
	private final ProcessListener processListener;
	private final Finishable finishable;
	private final LoginManager loginManager;
	private final LobbySubscriptions lobbySubscriptions;
	private final ClientSettings clientSettings;
	private final MapSource mapSource;
	private final ActionFactory actionFactory;
	private final LinkResponseRouter linkResponseRouter;

	public LobbyHandler(TicketPoller ticketPoller, RegistrationPoller registrationPoller,
			LoginManager loginManager, TableRegistry tableRegistry,			
			LobbySubscriptions lobbySubscriptions,
			ClientSettings clientSettings, TableSeating tableSeating,
			Finishable finishable, app.game.rules.MapSource mapSource,
			ActionFactory actionFactory, ConnectionProvider connectionProvider,
			ProcessListener processListener,
			LobbyTypeListener lobbyTypeListener,
			GameTableListener gameTableListener, LobbyView lobbyView,
			LinkResponseRouter linkResponseRouter)
	{
		this.ticketPoller = ticketPoller;
		this.mapSource = mapSource;
		this.actionFactory = actionFactory;
		this.processListener = processListener;
		this.lobbyTypeListener = lobbyTypeListener;
		this.gameTableListener = gameTableListener;
		this.lobbyView = lobbyView;
		this.tableRegistry = tableRegistry;
		this.registrationPoller = registrationPoller;
		this.loginManager = loginManager;
		this.lobbySubscriptions = lobbySubscriptions;
		this.clientSettings = clientSettings;
		this.tableSeating = tableSeating;
		this.finishable = finishable;
		this.connectionProvider = connectionProvider;
		this.linkResponseRouter = linkResponseRouter;
	}	
	
	public void handle(NamedRequest namedRequest)
	{
		// Every named request is built into an action with APPLICATION scope and performed in the
		// same call.
		actionFactory.createAction(namedRequest, UpdateScope.APPLICATION).perform();
	}

	public void handle(ReconnectMessage reconnectMessage)
	{
		linkResponseRouter.dispatch(reconnectMessage.getUuid(), reconnectMessage.getTarget());
	}

	public void handle(RoomMessage roomMessage)
	{
		LobbyId lobbyId = roomMessage.getLobbyId();
		lobbyTypeListener.onLobbyChanged(lobbyId);
	}

	public void handle(TableMessage tableMessage)
	{
		long processId = tableMessage.getId();
		// Sit-and-go tables are handled by polling registrations, and the id is not used; for any
		// other kind the message id is read as a partition id and that partition's connection gets
		// a connect request.
		if (tableMessage.getTournamentKind().equals(TournamentKind.SIT_AND_GO))
			registrationPoller.poll();
		else
		{
			SessionId sit = SessionId.forPartition(processId);

			connectionProvider.getConnection(sit).onConnectRequest();
		}
	}
	
	public void handle(IdMessage idMessage)
	{
		SessionId tableTopic = SessionId.forTable(idMessage.getId());
		// An unknown table always starts a session. A known one starts one only when it is neither
		// opened nor pending; pending is set before the start, so a second IdMessage for the same
		// table skips the start while the flag stays set.
		if (!tableRegistry.hasTable(tableTopic))
			startSession(tableTopic);
		else
		{
			Table table = tableRegistry.getTable(tableTopic);
			if (!table.isOpened() && !table.isPendingOpen())
			{
				table.setPendingOpen(true);
				startSession(tableTopic);
			}
		}
	}

	private void startSession(SessionId tableTopic)
	{
		// Both paths of the IdMessage handler reach the process listener through this one call,
		// with the same fixed extra arguments.
		processListener.onStarted(tableTopic, false, -1, GameType.NULL);
	}
	
	public void handle(GameSessionMessage gameSessionMessage)
	{
		SessionId sessionTopic = gameSessionMessage.getGameSession();
		// The process listener hears of the stop before the finishable is told the session
		// finished.
		processListener.onStopped(sessionTopic);
		finishable.onFinished(sessionTopic);
	}

	public void handle(TimedMessage timedPartitionMessage)
	{
		boolean join = timedPartitionMessage.isFlag();
		long id = timedPartitionMessage.getGameId();
		// With the flag set, the game id is the join id for the topic and the variant is cast to
		// Tournament, so a non-tournament variant throws ClassCastException. Otherwise the same
		// value is the tournament id.
		if (join)
		{
			SessionId topic = timedPartitionMessage.getSessionId();
			Tournament tournament = (Tournament) tableSeating.joinTable(topic, id).getVariant();
			tournament.notifyGeneralChange();
		}			
		else
			tableSeating.joinTournament(id, timedPartitionMessage.getGameType(), gameTableListener);
		// Logged after either branch, so the id shown is the join id or the tournament id,
		// depending on the flag.
		Log.getInstance().debug(this, "Joining game. " + timedPartitionMessage.getGameId());
	}
	
	public void handle(JoinPartitionSuccessMessage joinPartitionSuccessMessage)
	{
		SessionId partition = joinPartitionSuccessMessage.getSessionId();
		// Seating comes first; the partition's connection is marked established only after the
		// table is seated.
		tableSeating.seatTable(partition, joinPartitionSuccessMessage.getTournamentKind());
		Log.getInstance().debug(this, "Joining partition: " + joinPartitionSuccessMessage.getSessionId());
		connectionProvider.getConnection(joinPartitionSuccessMessage.getSessionId()).onConnectionEstablished();
	}
	
	public void handle(SeatedPlayerMessage playerMessage)
	{
		SessionId session = playerMessage.getSessionId();
		// Undoes joinTable for the session and leaves the connection alone, unlike the
		// ActivePlayerMessage path.
		tableSeating.unjoinTable(session);
		Log.getInstance().debug(this, "Unjoining game. " + playerMessage.getSessionId());
	}
	
	public void handle(ActivePlayerMessage playerMessage)
	{
		// Reverses the JoinPartitionSuccessMessage path: the table is removed before its
		// connection is disposed.
		tableSeating.removeTable(playerMessage.getSessionId());
		Log.getInstance().debug(this, "Unjoining partition: " + playerMessage.getSessionId());
		connectionProvider.getConnection(playerMessage.getSessionId()).onConnectionDisposed();
	}
	
	/**
	 * Sets the time limit to unlimited if the reason is not a session hijack or kick.
	 */
	
	public void handle(DataMessage dataMessage)
	{
		// Hijack and kick each drop the reconnect listener for that logout reason and leave the
		// stats untouched; every other value cancels the reconnect before the unlimited limit is
		// stored.
		switch (dataMessage.getData())
		{
		case SESSION_HIJACK:
			loginManager.removeReconnectListener(LogoutReason.SESSION_HIJACK);
			break;
		case KICKED:
			loginManager.removeReconnectListener(LogoutReason.KICKED);
			break;
		default:
			loginManager.cancelReconnect();
			UnlimitedTimeLimit unlimitedTimeLimit = new UnlimitedTimeLimit();
			tableRegistry.getPlayerInfo().setStats(unlimitedTimeLimit);
			break;
		}
	}
	
	public void handle(EmptyMessage anonymousMessage)
	{
		// An empty message switches the login manager to its startUpwdLogin flow; a ResetMessage
		// calls startTokenLogin instead.
		loginManager.startUpwdLogin();
	}
	

	public void handle(NameCountMessage nameCountMessage)
	{
		int count = nameCountMessage.getCount();
		String name = nameCountMessage.getName();
		tableRegistry.setPlayerName(count, name);
	}
	
	public void handle(ResetMessage resetMessage)
	{
		loginManager.startTokenLogin();
	}
	
	public void handle(TextMessage textMessage)
	{
		// The message text becomes the login token, and it is set before handleReconnect is
		// called.
		String username = textMessage.getText();
		loginManager.setToken(username);
		loginManager.handleReconnect();
	}	
		
	public void handle(TimeMessage timeMessage)
	{		
		Log.getInstance().debug(this, "Ping! " + timeMessage.getTimestamp());
		// The timestamp becomes a fixed limit in the player stats; the default case of the
		// DataMessage handler writes an unlimited one through the same setStats call.
		FixedTimeLimit fixedTimeLimit = new FixedTimeLimit(timeMessage.getTimestamp());
		tableRegistry.getPlayerInfo().setStats(fixedTimeLimit);
	}	
	
	public void handle(PayloadMessage payloadMessage)
	{
		lobbyView.closeAllTables();
		// Open tables are closed before the login failure is handled.
		loginManager.handleFailure(payloadMessage.getPayload());
	}
	
	public void handle(PropertiesMessage dynamicQueriedMessage)
	{
		final Endpoint info = dynamicQueriedMessage.getInfo();
		Map properties = dynamicQueriedMessage.getProperties();
		
		Log.getInstance().debug(this, "Handling meta-data queries for " + info.getLobbyName());
		
		// Read once but used only by the quick-seat branch.
		boolean playMode = clientSettings.getPlayMoneyOnly();
		final QueryNode queryNode;
		
		Map map = mapSource.toMap();
		SmallBetRule.applyOverrides(map);
				
		// The lobby name is compared with each lobby descriptor in turn, and the first match picks
		// the parser and the subscription setter; for example, a name equal to the WAITING_LISTS
		// descriptor is parsed by parseWaitingLists and stored with setSngLobby. A name matching
		// none leaves queryNode unassigned, and the method still logs and reconnects.
		if (LobbyId.CASH_GAMES.getDescriptor().equals(info.getLobbyName()))
		{
			// Every branch casts lobbySubscriptions to SubscriptionManager, so an implementation
			// of another type throws ClassCastException here.
			queryNode = GameTypeResolver.parseCashGames(properties);
			((SubscriptionManager) lobbySubscriptions).setRingLobby(queryNode);
		}
		else if (LobbyId.WAITING_LISTS.getDescriptor().equals(info.getLobbyName()))
		{
			queryNode = GameTypeResolver.parseWaitingLists(properties);
			((SubscriptionManager) lobbySubscriptions).setSngLobby(queryNode);
		}
		else if (LobbyId.SCHEDULED_TOURNAMENTS.getDescriptor().equals(info.getLobbyName()))
		{
			queryNode = GameTypeResolver.parseScheduledTournaments(properties);
			((SubscriptionManager) lobbySubscriptions).setScheduledTournamentLobby(queryNode);
		}
		else if (LobbyId.QUICK_SEAT.getDescriptor().equals(info.getLobbyName()))
		{
			String networkOnlyKey = clientSettings.getQueryFilterStrategy(); 
			OperatorStrategy strategy = OperatorStrategy.valueOf(networkOnlyKey);
			
			queryNode = GameTypeResolver.parseTorraTro(properties, clientSettings, playMode, strategy);
			
			// Blind factors are sent to listeners before the quick-seat query node is stored.
			Collection factors = BlindFactorsParser.parseTorraTroBlindFactors(properties);
			((SubscriptionManager) lobbySubscriptions).notifyListeners(factors);
			((SubscriptionManager) lobbySubscriptions).setTorraTroLobby(queryNode);
		}
		else if (LobbyId.STROBE.getDescriptor().equals(info.getLobbyName()))
		{
			queryNode = GameTypeResolver.parseStrobe(properties);
			((SubscriptionManager) lobbySubscriptions).setStrobeLobby(queryNode);
		}
		
		Log.getInstance().debug(this, "Parsed " + properties.size() + " number of queries");		
		// Reconnect runs after every properties message, whichever lobby matched, or none.
		loginManager.reconnect();
	}
	
	public void handle(LogoutMessage logoutMessage)
	{
		// A logout schedules a ticket retry based on the current time, whereas an AckMessage asks
		// for an immediate poll.
		ticketPoller.scheduleRetry(System.currentTimeMillis());
	}
	
	public void handle(AckMessage ackMessage)
	{
		ticketPoller.scheduleNow();
	}
	
	public void handle(EntriesMessage updateMessage)
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Tickets received: ");
		Entry[] entries = updateMessage.getEntries();
		// Entries are appended with no separator, each by its toString.
		for (Entry entry : entries)
			builder.append(entry);
		Log.getInstance().debug(this, builder.toString());
		// Arrays.asList gives a fixed-size list backed by the entries array, so the stored tickets
		// cannot grow or shrink through that list.
		tableRegistry.getPlayerInfo().setTournamentTickets(Arrays.asList(updateMessage.getEntries()));		
	}

	public void handle(PropertiesEvent event)
	{
		// The process listener gets the properties before the login starts.
		processListener.onConfigured(event.getProperties());
		loginManager.startLoggingIn();
	}
}
