/*
 * Holds candidate quick-seat tables grouped by seated-player count, with the groups in priority
 * order as built by TorraTroBuilder. addTable puts a table into each group whose count matches,
 * and findAvailableTable walks the groups in order and returns a random open table from the first
 * group that has one. A table is open when its id is not banned and the registry does not report
 * it as opened.
 */
package valrinia;

import app.logging.Log;

import app.job.SessionId;

import app.game.model.GameStrategy;

import app.table.TableRegistry;

import app.errors.ValidationException;

import credits.MonetaryType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TorraTro {
	private List seatGroups;
	private TorraTroMode mode;
	private TableRegistry tableProvider;

	public TorraTro(List seatGroups, TorraTroMode mode, TableRegistry playerProvider) {
		this.seatGroups = seatGroups;
		this.mode = mode;
		this.tableProvider = playerProvider;
	}

	public GameStrategy findAvailableTable(List bannedIds) {
		log("The banned tables are:" + bannedIds);

		// Groups are tried in list order, so an open table in an earlier group wins even when
		// later groups hold more; the result is null when no group has one.
		for (Iterator iterator = seatGroups.iterator(); iterator.hasNext();) {
			SeatGroup group = (SeatGroup) iterator.next();
			GameStrategy table = pickRandomTable(group.tables, bannedIds);
			if (table != null) {
				return table;
			}
		}
		return null;
	}

	private GameStrategy pickRandomTable(List tables, List bannedTables) {
		// filterTables returns null instead of an empty list, hence the null check.
		List openTables = filterTables(tables, bannedTables);
		if (openTables != null && openTables.size() != 0) {
			// A new Random is made on each call; with three open tables the index is 0, 1 or 2.
			return (GameStrategy) openTables.get((new Random()).nextInt(openTables.size()));
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("QS: TorraTro\n");
		sb.append(String.format("QS: Desc prio, tables.(%s)\n[Taken seats] <Name, Id, RM/PM, No. seated, (Op. group)>\n", mode));
		for (Iterator iterator = seatGroups.iterator(); iterator.hasNext();) {
			SeatGroup group = (SeatGroup) iterator.next();
			boolean first = true;
			StringBuffer b = new StringBuffer();
			b.append(String.format("QS: [%s]-[", group.seatCount));
			for (GameStrategy table : (List<GameStrategy>) group.tables) {
				boolean isRealMoney = MonetaryType.REAL_MONEY.equals(table.getMonetaryType());
				b.append(String.format("%s<%s, %s, %s, %s, %s>",
						first ? "" : ",",
						table.getName(),
						table.getId(),
						isRealMoney ? "RM" : "PM",
						table.getSeatedPlayers(),
						table.getOperatorGroup().equals("") ? "(Network)" : "(" + table.getOperatorGroup() + ")"));
				first = false;
			}
			b.append("]\n");
			sb.append(b);
		}

		return sb.toString();
	}

	public void addTable(GameStrategy table) {
		boolean wasAdded = false;

		int seatedPlayers = table.getSeatedPlayers();
		for (Iterator iterator = seatGroups.iterator(); iterator.hasNext();) {
			SeatGroup group = (SeatGroup) iterator.next();
			// A count that matches no group is only logged; with TorraTroBuilder's orders each
			// count appears once, so a table joins at most one group.
			if (group.seatCount == seatedPlayers) {
				group.tables.add(table);
				wasAdded = true;
			}
		}
		if (!wasAdded)
			log(String.format("Did not add the table(%s) as seatedPlayers(%s) was out of our scope. ", table.getName(), seatedPlayers));
	}

	private void log(String message) {
		Log logger = Log.getInstance();
		logger.debug(this, "QS: " + message);
	}

	public List filterTables(List tables, List bannedTables) {
		if (tables.size() < 1)
			return null;

		List openTables = new LinkedList();
		Iterator i = tables.iterator();
		do {
			if (!i.hasNext())
				break;
			GameStrategy table = (GameStrategy) i.next();
			// A table is kept only if its id is not banned and isBlocked returns false.
			if (!bannedTables.contains(table.getId()) && !isBlocked(table))
				openTables.add(table);
		} while (true);
		if (openTables.size() < 1) {
			return null;
		} else {
			return openTables;
		}
	}

	// Tables the registry reports as opened are skipped; unknown tables are not.
	private boolean isBlocked(GameStrategy table) {
		// The registry is asked with a session id built from getTableId, not from the getId value
		// used for banning.
		SessionId sessionId = SessionId.forTable(table.getTableId());
		try {
			return tableProvider.getTable(sessionId).isOpened();
		} catch (ValidationException e) {
			return false;
		}
	}
}
