/*
 * Builds a TorraTro for a seat request. The mode selects a seat order, the first supported game
 * option selects a list within it, and one SeatGroup is made for each seated count in that list.
 * Every quick-seat table whose subscription query id matches the requested games is then added.
 * The seat orders are fixed maps from mode to game option to a list of seated-player counts,
 * filled once in the constructor. The order of the counts is the search priority, so the mode
 * decides whether fuller or emptier tables are tried first.
 */
package valrinia;

import app.logging.Log;

import app.game.rules.GameOption;
import app.game.rules.LobbySubscriptions;

import app.game.model.GameStrategy;

import app.table.TableRegistry;

import app.game.provider.GameRulesProvider;

import app.lobby4.GameType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TorraTroBuilder {
	/**
	 * Source of the quick-seat table list read in torraTro.
	 */
	private GameRulesProvider tableRegistry;
	/**
	 * Maps each mode to a map from game option to a list of seated-player counts in priority
	 * order.
	 */
	private Map seatOrders;
	private TorraTroMode mode;
	/**
	 * Gives the query ids allowed for the requested game options.
	 */
	private LobbySubscriptions seatGroupsSource;
	/**
	 * Passed to each TorraTro for its opened-table check.
	 */
	private TableRegistry playerProvider;

	public TorraTroBuilder(GameRulesProvider tableRegistry, TorraTroMode mode, LobbySubscriptions seatGroupsSource, TableRegistry playerProvider) {
		seatOrders = new HashMap();
		this.mode = TorraTroMode.FILL_TABLES;
		this.tableRegistry = tableRegistry;
		this.mode = mode;
		this.seatGroupsSource = seatGroupsSource;
		this.playerProvider = playerProvider;
		// The orders are filled here, so createTorraTro can look up any of the three modes.
		initSeatOrders();
	}

	/**
	 * Each list holds the seated-player counts from 0 up to one less than the table size, each
	 * once, in search order.
	 */
	private void initSeatOrders() {
		Map createTables = new HashMap();
		// Create mode starts near the middle: ten seats tries 4, 3, 2 and 1 seated, then 5, 6 and
		// 7, then empty tables, then 8 and 9.
		createTables.put(GameOption.TEN_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7), Integer.valueOf(0), Integer.valueOf(8), Integer.valueOf(9) }));
		createTables.put(GameOption.NINE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(0), Integer.valueOf(7), Integer.valueOf(8) }));
		createTables.put(GameOption.EIGHT_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(5), Integer.valueOf(0), Integer.valueOf(6), Integer.valueOf(7) }));
		createTables.put(GameOption.SEVEN_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(5), Integer.valueOf(6) }));
		createTables.put(GameOption.SIX_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(5) }));
		createTables.put(GameOption.FIVE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(4) }));
		createTables.put(GameOption.FOUR_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(3) }));
		createTables.put(GameOption.THREE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }));
		createTables.put(GameOption.HEADS_UP, Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(0) }));
		seatOrders.put(TorraTroMode.CREATE_TABLES, createTables);
		Map fillTables = new HashMap();
		// Fill mode tries the fullest tables first and goes down to empty ones: ten seats gives 9,
		// then 8, down to 0.
		fillTables.put(GameOption.TEN_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(9), Integer.valueOf(8), Integer.valueOf(7), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.NINE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(8), Integer.valueOf(7), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.EIGHT_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(7), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.SEVEN_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.SIX_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.FIVE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.FOUR_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.THREE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0) }));
		fillTables.put(GameOption.HEADS_UP, Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(0) }));
		seatOrders.put(TorraTroMode.FILL_TABLES, fillTables);
		Map qsOnly = new HashMap();
		// Quick-seat-only mode goes from one below the top count down to 1, then the top count,
		// then empty tables: ten seats gives 8 down to 1, then 9, then 0.
		qsOnly.put(GameOption.TEN_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(8), Integer.valueOf(7), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(9),
				Integer.valueOf(0) }));
		qsOnly.put(GameOption.NINE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(7), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0) }));
		qsOnly.put(GameOption.EIGHT_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(7), Integer.valueOf(0) }));
		qsOnly.put(GameOption.SEVEN_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(6), Integer.valueOf(0) }));
		qsOnly.put(GameOption.SIX_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(5), Integer.valueOf(0) }));
		qsOnly.put(GameOption.FIVE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(0) }));
		qsOnly.put(GameOption.FOUR_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(0) }));
		qsOnly.put(GameOption.THREE_SEATS, Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }));
		qsOnly.put(GameOption.HEADS_UP, Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(0) }));
		seatOrders.put(TorraTroMode.QS_ONLY_OPTIMIZED, qsOnly);
	}

	/**
	 * Returns null when the options are null or none of them has an order in the current mode;
	 * otherwise tables without a matching query id are skipped and logged.
	 */
	public TorraTro torraTro(GameOption gameOptions[]) {
		GameStrategy available[] = tableRegistry.getSettings().getTablesOfType(GameType.QUICK_SEAT);
		TorraTro torraTro = createTorraTro(gameOptions);
		if (torraTro == null)
			return null;
		List allowedGamesQueryIds = seatGroupsSource.listByGameTypes(gameOptions);
		GameStrategy candidates[] = available;
		int count = candidates.length;
		for (int i = 0; i < count; i++) {
			GameStrategy table = candidates[i];
			// Each table is matched by its subscription's query id; addTable can still drop it if
			// its seated count has no group.
			if (allowedGamesQueryIds.contains(table.getSubscription().getQueryId()))
				torraTro.addTable(table);
			else
				log((new StringBuilder()).append("Skipped table as it's queryId does not match ours. name:").append(table.getName()).toString());
		}

		Log logger = Log.getInstance();
		// Dumps the finished groups at debug level through TorraTro.toString.
		logger.debug(this, (new StringBuilder()).append("TorraTro, ").append(torraTro.toString()).toString());

		return torraTro;
	}

	private void log(String message) {
		Log logger = Log.getInstance();
		logger.debug(this, (new StringBuilder()).append("QS: ").append(message).toString());
	}

	/**
	 * With options {TEN_SEATS, SIX_SEATS} and both supported, the ten-seat list is used and
	 * SIX_SEATS is ignored.
	 */
	protected TorraTro createTorraTro(GameOption options[]) {
		if (options == null)
			return null;
		Map order = (Map) seatOrders.get(mode);
		// The caller's option order decides; the map's own iteration order plays no part.
		GameOption opt = findFirstSupported(Arrays.asList(options), order.keySet());
		if (opt == null) {
			return null;
		} else {
			List orderPrio = (List) order.get(opt);
			List seatGroups = buildSeatGroups(orderPrio);
			return new TorraTro(seatGroups, mode, playerProvider);
		}
	}

	/**
	 * First caller option that has a seat order, or null when none does.
	 */
	private GameOption findFirstSupported(List options, Collection seatOptions) {
		for (Iterator iterator = options.iterator(); iterator.hasNext();) {
			GameOption option = (GameOption) iterator.next();
			if (seatOptions.contains(option))
				return option;
		}

		return null;
	}

	/**
	 * Group i gets the i-th count, so list order becomes search order in findAvailableTable; for
	 * example [1, 0] gives a group for 1 seated, then one for 0.
	 */
	protected List buildSeatGroups(List orderPrio) {
		List seatGroups = new ArrayList();
		for (int i = 0; i < orderPrio.size(); i++) {
			seatGroups.add(i, new SeatGroup(((Integer) orderPrio.get(i)).intValue()));
		}

		return seatGroups;
	}

}
