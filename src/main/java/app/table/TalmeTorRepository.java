/*
 * Keeps in memory the tournament names, table numbers and player names that have been seen, and
 * tells registered TableEventListeners about each addition. Tournaments and tables are lists, so
 * duplicates are kept and every add fires an event. Players and announced players are separate
 * sets: announcePlayer fires only the first time a name appears, and it does not add that name to
 * players. Listeners are called in registration order, and an exception from one is reported to
 * the log without stopping the others. The clear methods fire nothing.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.TableEvent;
import app.events2.TableEventListener;
import app.events2.TableEventType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TalmeTorRepository
{
	/**
	 * Lists, so contains compares by equals and repeated adds keep duplicates.
	 */
	private List tournaments;
	private List tables;
	private Set players;
	/**
	 * Tracks only announcePlayer calls; it is independent of players.
	 */
	private Set announcedPlayers;
	private List listeners = new LinkedList();
	private ReportManager log;

	public TalmeTorRepository(ReportManager log)
	{
		this.log = log;
		tournaments = new ArrayList();
		tables = new ArrayList();
		players = new HashSet();
		announcedPlayers = new HashSet();
	}


	public void clearTournaments()
	{
		tournaments.clear();
	}


	public void clearTables()
	{
		tables.clear();
	}


	public boolean hasTournament(String key)
	{
		return tournaments.contains(key);
	}



	public void addTournament(String name)
	{
		tournaments.add(name);
		notifyListeners(new TableEvent(TableEventType.TOURNAMENT_ADDED, name));
	}


	public boolean hasTable(Long tableNo)
	{
		return tables.contains(tableNo);
	}


	public void addTable(Long tableNo)
	{
		tables.add(tableNo);
		notifyListeners(new TableEvent(TableEventType.TABLE_ADDED, tableNo));
	}


	public boolean hasPlayer(String playerName)
	{
		return players.contains(playerName);
	}


	/**
	 * The set ignores a repeated name, but PLAYER_ADDED is still fired each time, with the name in
	 * the message rather than as the event's value.
	 */
	public void addPlayer(String playerName)
	{
		players.add(playerName);
		TableEvent te = new TableEvent(TableEventType.PLAYER_ADDED);
		te.setMessage(playerName);
		notifyListeners(te);
	}


	/**
	 * The contains check makes the announcement fire at most once per name for the life of the
	 * repository.
	 */
	public void announcePlayer(String playerName)
	{
		if (!announcedPlayers.contains(playerName))
		{
			announcedPlayers.add(playerName);
			TableEvent te = new TableEvent(TableEventType.PLAYER_ANNOUNCED);
			te.setMessage(playerName);
			notifyListeners(te);
		}
	}



	public void addListener(TableEventListener listener)
	{
		listeners.add(listener);
	}


	public void removeListener(TableEventListener listener)
	{
		listeners.remove(listener);
	}




	protected void notifyListeners(TableEvent event)
	{
		// Loop through listeners and call method
		for (Iterator j = listeners.iterator(); j.hasNext();)
		{
			TableEventListener serv = (TableEventListener) j.next();
			try
			{
				serv.onTableEvent(event);
			} catch (Exception e)
			{
				log.reportException("TalmeTorInfoChangeEvent", e);
			}
		}
	}

	/**
	 * Lists players in the set's iteration order, then tables and tournaments in insertion order;
	 * the casts rely on only Strings and Longs having been added.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("STAR PLAYER REPOSITORY:\n");
		for (String player : (Set<String>) players)
		{
			sb.append("   PLAYER: ").append(player).append('\n');
		}

		for (Long table : (List<Long>) tables)
		{
			sb.append("   TABLE: ").append(table).append('\n');
		}

		for (String tour : (List<String>) tournaments)
		{
			sb.append("   TOURS: ").append(tour).append('\n');
		}

		return sb.toString();
	}
}
