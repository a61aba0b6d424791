/*
 * Seat model of the selected cash table, fed by lobby list events. When a selected-row change
 * arrives for the cash game shown in the lobby sub view, onListEvent looks up its strategy and
 * converts the seated players into PlayerState rows. It then notifies four listener groups in a
 * fixed order: row listeners get all rows, per-seat consumers get their own row, seat listeners
 * get the open seats, and game type listeners get the dealer seat. getViews, getSeats,
 * getTableName and getState answer the same questions on demand, and return empty values when the
 * sub view is hidden or the strategy is null or GameStrategy.NONE.
 */
package app.lobby7;

import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.lobby4.GameType;
import app.table.GameRules;
import app.table.LobbySelection;
import app.table.PlayerInfo;
import app.table.SeatedPlayer;
import app.seating.SeatingModel;
import app.seating.SeatsListener;
import app.view2.PlayersListener;
import app.view2.PlayerState;
import app.view2.StateConsumer;
import app.view2.StateListener;
import app.view2.StateSource;
import app.view2.ViewsProvider;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import app.game.model.GameStrategy;
import seating.SeatId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Model of the seats of the selected table.
 *
 * <ul>
 * <li>Detects point in time when user selects a new tournament</li>
 * <li>Computes which seats are available</li>
 * <li>Notifies dependent objects in response to events</li>
 * </ul>
 */
public class TournamentDataModel implements ListEventListener, SeatingModel, StateSource, ViewsProvider
{
	private final LobbySelection selection;

	private final GameRules tournamentManager;

	private final List<PlayersListener> rowListeners;

	private final List<SeatsListener> tableListeners;

	private final List<StateListener> gameTypeListeners;

	/**
	 * Holds one list per SeatId value, filled in the constructor, so addPlayerListener and
	 * notifyPlayers always find a list for any seat.
	 */
	private final Map<SeatId, List<StateConsumer>> listenersByType;

	private final PlayerInfo rules;

    public TournamentDataModel(LobbySelection selection, GameRules tournamentManager, PlayerInfo rules)
    {
    	this.selection = selection;

    	this.tournamentManager = tournamentManager;

    	this.rules = rules;

    	rowListeners = new LinkedList<>();
    	
    	tableListeners = new LinkedList<>();
    	
    	gameTypeListeners = new LinkedList<>();

    	listenersByType = new HashMap<>();
    	
    	for (SeatId type : SeatId.values())
    	{
			listenersByType.put(type, new LinkedList<StateConsumer>());
		}
    }
    
    @Override
    public void onListEvent(ListEvent event)
    {
    	// Events of other types, non-cash games, and games other than the one in the sub view are
    	// ignored.
    	if (isSelectionChange(event)) 
    	{
			GameStrategy tournament = tournamentOf(event);
			
			// The rows are built once and shared by the row and per-seat notifications.
			List<PlayerState> rows = rowsOf(tournament);
			
			notifyRows(rows);
			
			notifyPlayers(rows);
			
			notifyTableListeners(tournament);
			
			notifyGameType(tournament);
		}
    }

	private boolean isSelectionChange(ListEvent event)
	{
		return event.getType().equals(ListEventType.SELECTED_ROW_CHANGED) && 
			event.getData().isCash() && 
			event.getData().equals(selection.getSubView());
	}

	private GameStrategy tournamentOf(ListEvent event)
	{
		GameType type = event.getData();

		return tournamentManager.strategyFor(type);
	}
	
	private void notifyPlayers(List<PlayerState> rows)
	{
		for (PlayerState row : rows)
		{
			// A row for a seat with no consumers loops over an empty list.
			for (StateConsumer listener : listenersByType.get(row.getSeat()))
			{
				listener.update(row);
			}
		}
	}

	private void notifyGameType(GameStrategy tournament)
	{
		SeatId type = dealerSeatOf(tournament);
		
		for (StateListener dataController : gameTypeListeners)
		{
			dataController.onStateChanged(type);
		}
	}

	private void notifyTableListeners(GameStrategy tournament)
	{
		List<SeatId> seats = availableSeatsOf(tournament);
		
		for (SeatsListener dataListener : tableListeners)
    	{
			dataListener.onSeatsChanged(seats);
    	}
	}

	private void notifyRows(List<PlayerState> rows)
	{
		for (PlayersListener dataListener : rowListeners)
    	{
			dataListener.onPlayersChanged(rows);
    	}
	}
    
	@Override
	public List<PlayerState> getViews()
	{
		// While the sub view is hidden, the rules are not consulted at all.
		if (selection.isSubViewVisible())
		{
			GameType type = selection.getSubView();

			return rowsOf(tournamentManager.strategyFor(type));
		}
		return Collections.emptyList();
	}

	private List<PlayerState> rowsOf(GameStrategy tournament)
	{
		// A null strategy yields an empty list instead of being read.
		if (tournament == null)
		{
			return Collections.emptyList();
		}
		else
		{
			return toRows(tournament);
		}
	}

	private List<PlayerState> toRows(GameStrategy tournament)
	{
		List<SeatedPlayer> players = tournament.getSeats();

		CreditsFactory factory = tournament.getCreditsFactory();

		List<PlayerState> rows = new LinkedList<>();

		for (SeatedPlayer player : players)
		{
			rows.add(toRow(player, factory));
		}
		return rows;
	}

	private PlayerState toRow(SeatedPlayer player, CreditsFactory factory)
	{
		int playerId = player.getPlayerId();

		String nickName = player.getNickName();

		SeatId state = player.getSeat();

		// The raw amount is turned into Credits by the strategy's own credits factory, so each
		// table builds its amounts its own way.
		Credits amount = factory.create(player.getAmount());

		boolean frozen = player.isFrozen();

		return new PlayerState(playerId, nickName, state, amount, frozen);
	}

	@Override
	public List<SeatId> getSeats()
	{
		if (selection.isSubViewVisible())
		{
			return availableSeatsOf(selectedStrategy());
		}
		return Collections.emptyList();
	}

	/**
	 * Returns an empty list when the strategy is invalid, the table is full, or the local player
	 * is already seated. Otherwise it returns every real seat (SeatId.all(), NONE has no sit-down
	 * button) minus the occupied seats.
	 */
	private List<SeatId> availableSeatsOf(GameStrategy tournament)
	{
		if (! isValid(tournament))
		{
			return Collections.emptyList();
		}
		
		List<SeatedPlayer> players = tournament.getSeats();

		// A full table offers nothing: for example, 6 players with getMaxSeats() of 6 returns an
		// empty list.
		if (players.size() == tournament.getMaxSeats())
		{
			return Collections.emptyList();
		}

    	List<SeatId> empty = new ArrayList<>();

    	// Starts from all real seats and removes the occupied ones. If SeatId.all() holds six
    	// seats and players sit in two, four remain.
    	empty.addAll(Arrays.asList(SeatId.all()));

    	for (SeatedPlayer player : players)
    	{
    		// Once the local player is found anywhere at the table, no seats are offered, even if
    		// some are free.
    		if (isSeatTaken(player))
    		{
    			return Collections.emptyList();
    		}

    		// Removes the first equal seat. A seat not in the list leaves it unchanged.
    		empty.remove(player.getSeat());
    	}

    	return empty;
	}

	private boolean isSeatTaken(SeatedPlayer player)
	{
		// True when the local player already sits at this table
		return player.getPlayerId() == rules.getPlayerId();
	}

	@Override
	public String getTableName()
	{
		if (selection.isSubViewVisible())
		{
			GameStrategy tournament = selectedStrategy();

			if (isValid(tournament))
			{
				return tournament.getName();
			}
		}
		// An empty name covers both a hidden sub view and an invalid strategy.
		return "";
	}

	private GameStrategy selectedStrategy()
	{
		return tournamentManager.strategyFor(selection.getSubView());
	}

    @Override
	public MonetaryType getMonetaryType()
    {
    	// Unlike the other getters, this one does not check sub view visibility. It returns null
    	// for an invalid strategy.
    	GameStrategy tournament = selectedStrategy();

    	if (isValid(tournament))
    	{
    		return tournament.getMonetaryType();
    	}

    	return null;
    }

    @Override
	public SeatId getState()
    {
    	if (selection.isSubViewVisible())
		{
			GameStrategy tournament = selectedStrategy();
			
			return dealerSeatOf(tournament);
		}
		return SeatId.NONE;
    }

	private SeatId dealerSeatOf(GameStrategy tournament)
	{
		if (! isValid(tournament) )
		{
			return SeatId.NONE;
		}
		
		// The dealer button index is mapped with the same fromIndex used for seat positions.
		return SeatId.fromIndex(tournament.getDealerButton());
	}

	private boolean isValid(GameStrategy tournament)
	{
		// Null and the NONE sentinel both count as "no table".
		return tournament != null && ! GameStrategy.NONE.equals(tournament);
	}

	public void addRowListener(PlayersListener dataListener)
	{
		rowListeners.add(dataListener);
	}

    public void addTableListener(SeatsListener dataListener)
    {
    	tableListeners.add(dataListener);
    }

	public void addPlayerListener(SeatId type, StateConsumer dataConsumer)
	{
		listenersByType.get(type).add(dataConsumer);
	}

	public void addGameTypeListener(StateListener dataController)
	{
		gameTypeListeners.add(dataController);
	}
}
