// Part of the stand-in for the operator's game server (see StandinServer): the data it holds and
// answers from: its players (with their balances), eight cash tables, a sit & go and a scheduled
// tournament, two fast-fold pools, and the lobbies that list them (the "filters" and "queries"
// meta data the client reads, and each row's properties, keyed by the project's own property ids).
package standin.server;

import app.lobby2.PropertyId;
import app.protocol.types.MessageTypes;
import app.tournament.protocol.TournamentMessageTypes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import protocol.data.LobbyId;
import protocol.data.LobbyProperty;
import protocol.data.PropertyData;
import protocol.data.PropertyDataBuilder;
import protocol.data.PropertyList;

final class Casino {
	static final String CASH_LOBBY = "poker5-lobby";
	static final String QUICK_SEAT_LOBBY = "ring5-quick-seat";
	static final String SNG_LOBBY = "sng-lobby";
	static final String TOURNAMENT_LOBBY = "tour-lobby";
	static final String STROBE_LOBBY = "strobe-lobby";

	/** The GFP node of the game containers (tables and tournaments). */
	static final int CONTAINER_NODE = 50;

	static final class Player {
		final int id;
		final String username;
		final String password;
		final String nick;
		final String country;
		/** Real-money balance in cents. */
		long balance;
		/** Play-money balance. */
		long playBalance = 1000000;
		/** Issued at each login; token login and reconnect take it. */
		String token;
		/** Times (ms) of the latest login and of the one before it (0: none). */
		long lastLogin;
		long previousLogin;
		/** The connect-failed code the game login of this player is refused with (0: none). */
		int refusal;
		/** The hands played at the cash tables, a line each, oldest first. */
		final List hands = new CopyOnWriteArrayList();
		/** The player's notes on other players: nick -> {category, note} (the web side's notes service). */
		final Map notes = new LinkedHashMap();

		Player(int id, String username, String password, String nick, String country, long balance) {
			this.id = id;
			this.username = username;
			this.password = password;
			this.nick = nick;
			this.country = country;
			this.balance = balance;
		}
	}

	/** A player at a seat of a cash table; the house player has no account. */
	static final class Seat {
		final int playerId;
		final String nick;
		long stack;
		/** Chips bought while the player plays a hand, added to the stack when it ends. */
		long chipsAfterHand;
		boolean sittingOut;

		Seat(int playerId, String nick, long stack) {
			this.playerId = playerId;
			this.nick = nick;
			this.stack = stack;
		}
	}

	static final class Table {
		final int id;
		final String name;
		/** Server codes of app.job.GameType / BettingType (0 hold'em, 3 Omaha; 1 no limit, 2 pot limit). */
		final int gameType;
		final int bettingType;
		final boolean playMoney;
		/** Raised by a tournament's levels. */
		long smallBlind;
		long bigBlind;
		final Seat[] seats;
		final int query;
		int button;
		/** A tournament table (its game context is no cash game's). */
		boolean tournament;
		/** The tournament that runs the table, or the pool hand it deals; null for a cash table. */
		Dealer.Rules rules;
		/** The fast-fold pool whose hand the table deals; null otherwise. */
		Pool pool;
		/** A stud table's ante (its small blind is the bring-in, its big blind the small bet). */
		long ante;

		Table(int id, String name, int gameType, int bettingType, boolean playMoney, long smallBlind, long bigBlind,
				int maxSeats, int query) {
			this.id = id;
			this.name = name;
			this.gameType = gameType;
			this.bettingType = bettingType;
			this.playMoney = playMoney;
			this.smallBlind = smallBlind;
			this.bigBlind = bigBlind;
			this.seats = new Seat[maxSeats];
			this.query = query;
		}

		long minBuyIn() {
			return bigBlind * 20;
		}

		long maxBuyIn() {
			return bigBlind * 100;
		}

		int seated() {
			int count = 0;
			for (int i = 0; i < seats.length; i++) {
				if (seats[i] != null) {
					count++;
				}
			}
			return count;
		}
	}

	static final class Tournament {
		final int id;
		final String name;
		final boolean sitAndGo;
		final long buyIn;
		final long fee;
		final int maxSeats;
		final long startingStack;
		/** Moved on when nobody has registered by then. */
		long startTime;
		/** Ids of the registered players. */
		final Set registered = new HashSet();
		/** app/tournament TournamentStatus index: 1 open, 2 running, 4 finished. */
		int status = 1;
		/** Rebuys in the first levels and an add-on in the first break. */
		boolean rebuys;
		/** Length of a blind level and of a break, and the levels played between breaks. */
		int levelSeconds = 60;
		int breakSeconds = 30;
		int levelsBetweenBreaks = 3;
		/** Shares of the prize pool, in percent, for places 1, 2, ... */
		int[] payout = {50, 30, 20};
		/** The tournament's play (its entrants, table, levels and watchers). */
		TournamentPlay play;

		Tournament(int id, String name, boolean sitAndGo, long buyIn, long fee, int maxSeats, long startingStack,
				long startTime) {
			this.id = id;
			this.name = name;
			this.sitAndGo = sitAndGo;
			this.buyIn = buyIn;
			this.fee = fee;
			this.maxSeats = maxSeats;
			this.startingStack = startingStack;
			this.startTime = startTime;
		}
	}

	/** One lobby row: its node id, the queries it answers and its properties by id. */
	static final class Item {
		final long id;
		final Set queries = new HashSet();
		final Map properties = new LinkedHashMap();

		Item(long id, int[] queryIds) {
			this.id = id;
			for (int i = 0; i < queryIds.length; i++) {
				queries.add(Integer.valueOf(queryIds[i]));
			}
		}

		Item put(PropertyId id, PropertyData value) {
			properties.put(Integer.valueOf(id.getValue()), value);
			return this;
		}
	}

	/** Told when a lobby row changes. */
	interface Listener {
		void changed(String lobby, Item item);
	}

	private final List players = new ArrayList();
	private final Map tables = new LinkedHashMap();
	private final Map tournaments = new LinkedHashMap();
	private final Map pools = new LinkedHashMap();
	private final List listeners = new CopyOnWriteArrayList();
	private final Map dealers = new HashMap();
	private final Map gameTables = new HashMap();
	/** The cash tables whose row is to go out. */
	private final Set changedTables = new HashSet();
	/**
	 * Registrations confirmed on a notification channel and waiting for the client's check, by
	 * "player id/path/reference".
	 */
	final Map confirmed = new HashMap();

	/** Under maintenance (StandinServer --maintenance) every game login is refused with code 7. */
	boolean maintenance;

	Casino() {
		players.add(new Player(1001, "player1", "secret", "Player1", "GB", 100000));
		players.add(new Player(1002, "player2", "secret", "Player2", "GB", 50000));
		// players whose game login is refused: blocked (code 2) and self-excluded (code 8)
		Player blocked = new Player(1003, "blocked", "secret", "Blocked", "GB", 0);
		blocked.refusal = 2;
		players.add(blocked);
		Player excluded = new Player(1004, "excluded", "secret", "Excluded", "GB", 0);
		excluded.refusal = 8;
		players.add(excluded);
		// The client names a table's chat room after the table (ChatTagFormatter.gameTag), so the
		// names are fit for a JID: no spaces or quotes.
		addTable(new Table(101, "Stand-in-Holdem", 0, 1, false, 5, 10, 6, 1));
		addTable(new Table(102, "Stand-in-Omaha", 3, 2, false, 10, 20, 6, 2));
		addTable(new Table(103, "Stand-in-Play-Money", 0, 1, true, 50, 100, 9, 3));
		// a draw table (pot limit) and a stud table (fixed limit, with an ante and a bring-in)
		addTable(new Table(107, "Stand-in-Five-Card-Draw", 1, 2, false, 5, 10, 6, 7));
		Table stud = new Table(108, "Stand-in-Seven-Card-Stud", 4, 0, false, 5, 10, 6, 8);
		stud.ante = 1;
		addTable(stud);
		// every table has a house player, so that a hand can be dealt to one client
		for (Iterator it = tables.values().iterator(); it.hasNext();) {
			Table table = (Table) it.next();
			table.seats[2] = new Seat(1, "House", table.maxBuyIn());
		}
		// More hold'em tables for the lobby's stakes and hide filters: medium stakes, a full heads-up
		// table at high stakes (two house players) and an empty one at low stakes.
		addTable(new Table(104, "Stand-in-Holdem-Medium", 0, 1, false, 50, 100, 6, 4));
		((Table) tables.get(Integer.valueOf(104))).seats[2] = new Seat(1, "House", 10000);
		addTable(new Table(105, "Stand-in-Holdem-High", 0, 1, false, 500, 1000, 2, 5));
		((Table) tables.get(Integer.valueOf(105))).seats[0] = new Seat(1, "House", 100000);
		((Table) tables.get(Integer.valueOf(105))).seats[1] = new Seat(2, "House-2", 100000);
		addTable(new Table(106, "Stand-in-Holdem-Empty", 0, 1, false, 5, 10, 6, 1));
		// The sit & go starts when full or soon after a player registers (house players take the free seats):
		// short levels, rebuys in its first three levels and an add-on in the break after them.
		Tournament sitAndGo = new Tournament(201, "Stand-in Sit & Go", true, 500, 50, 6, 1500, 0);
		sitAndGo.rebuys = true;
		sitAndGo.levelSeconds = 20;
		sitAndGo.breakSeconds = 15;
		sitAndGo.payout = new int[] {65, 35};
		addTournament(sitAndGo);
		// The scheduled tournament starts three minutes after the server.
		// (the client registers a scheduled tournament by its name, and reads the player's registrations as a
		// list split on spaces: the name has none)
		addTournament(new Tournament(202, "Stand-in-Daily", false, 1000, 100, 9, 3000,
				System.currentTimeMillis() + 180000L));
		for (Iterator it = tournaments.values().iterator(); it.hasNext();) {
			Tournament tournament = (Tournament) it.next();
			tournament.play = new TournamentPlay(this, tournament);
		}
		// two fast-fold pools, each listed by its query of the strobe lobby
		addPool(new Pool(this, 301, "Stand-in-Fast-Holdem", false, 1, 5, 10, 30));
		addPool(new Pool(this, 302, "Stand-in-Fast-Omaha", true, 2, 10, 20, 31));
	}

	private void addPool(Pool pool) {
		pools.put(Integer.valueOf(pool.id), pool);
	}

	Pool pool(int id) {
		return (Pool) pools.get(Integer.valueOf(id));
	}

	List pools() {
		return new ArrayList(pools.values());
	}

	/** Tournament tables, which no cash lobby lists. */
	void addGameTable(Table table) {
		synchronized (gameTables) {
			gameTables.put(Integer.valueOf(table.id), table);
		}
	}

	private void addTable(Table table) {
		tables.put(Integer.valueOf(table.id), table);
	}

	private void addTournament(Tournament tournament) {
		tournaments.put(Integer.valueOf(tournament.id), tournament);
	}

	synchronized Player login(String username, String password) {
		for (Iterator it = players.iterator(); it.hasNext();) {
			Player player = (Player) it.next();
			if (player.username.equalsIgnoreCase(username) && player.password.equals(password)) {
				player.token = UUID.randomUUID().toString();
				return player;
			}
		}
		return null;
	}

	synchronized Player loginWithToken(String token) {
		for (Iterator it = players.iterator(); it.hasNext();) {
			Player player = (Player) it.next();
			if (token != null && token.equals(player.token)) {
				return player;
			}
		}
		return null;
	}

	synchronized Player player(int id) {
		for (Iterator it = players.iterator(); it.hasNext();) {
			Player player = (Player) it.next();
			if (player.id == id) {
				return player;
			}
		}
		return null;
	}

	/** The game of a cash table, made when a client first joins it. */
	synchronized Dealer dealer(Table table) {
		Dealer dealer = (Dealer) dealers.get(Integer.valueOf(table.id));
		if (dealer == null) {
			dealer = new Dealer(this, table);
			dealers.put(Integer.valueOf(table.id), dealer);
		}
		return dealer;
	}

	/** The cash tables where the player has a seat. */
	synchronized List tablesOf(Player player) {
		List seated = new ArrayList();
		for (Iterator it = tables.values().iterator(); it.hasNext();) {
			Table table = (Table) it.next();
			for (int i = 0; i < table.seats.length; i++) {
				if (table.seats[i] != null && table.seats[i].playerId == player.id) {
					seated.add(table);
				}
			}
		}
		return seated;
	}

	Table table(int id) {
		Table table = (Table) tables.get(Integer.valueOf(id));
		if (table == null) {
			synchronized (gameTables) {
				table = (Table) gameTables.get(Integer.valueOf(id));
			}
		}
		return table;
	}

	Tournament tournament(int id) {
		return (Tournament) tournaments.get(Integer.valueOf(id));
	}

	/**
	 * Registers the player in a tournament (sit & go or scheduled, as asked) or takes the
	 * registration back, paying or refunding buy-in and fee. Answers the registration service's code:
	 * 1 accepted (2 for an unregistration); 102 not open, 104 already registered, 105 full, 107 unknown, 108 insufficient
	 * funds, 116 not registered.
	 */
	int register(Player player, String reference, boolean sitAndGo, boolean register) {
		Tournament tournament = null;
		synchronized (this) {
			for (Iterator it = tournaments.values().iterator(); it.hasNext();) {
				Tournament candidate = (Tournament) it.next();
				if (candidate.sitAndGo == sitAndGo
						&& (String.valueOf(candidate.id).equals(reference) || candidate.name.equals(reference))) {
					tournament = candidate;
				}
			}
			if (tournament == null) {
				return 107;
			}
			Integer id = Integer.valueOf(player.id);
			long cost = tournament.buyIn + tournament.fee;
			if (register) {
				if (tournament.status != 1) {
					return 102;
				}
				if (tournament.registered.contains(id)) {
					return 104;
				}
				if (tournament.registered.size() >= tournament.maxSeats && tournament.sitAndGo) {
					return 105;
				}
				if (player.balance < cost) {
					return 108;
				}
				player.balance -= cost;
				tournament.registered.add(id);
			} else {
				if (tournament.status != 1) {
					return 102;
				}
				if (!tournament.registered.remove(id)) {
					return 116;
				}
				player.balance += cost;
			}
		}
		tournamentChanged(tournament);
		tournament.play.registrationsChanged();
		if (register && tournament.sitAndGo) {
			tournament.play.startSoon(tournament.registered.size() >= tournament.maxSeats);
		}
		return register ? 1 : 2;
	}

	/** The tournaments of a kind the player is registered in. */
	synchronized List registrations(Player player, boolean sitAndGo) {
		List registered = new ArrayList();
		for (Iterator it = tournaments.values().iterator(); it.hasNext();) {
			Tournament tournament = (Tournament) it.next();
			if (tournament.sitAndGo == sitAndGo && tournament.registered.contains(Integer.valueOf(player.id))) {
				registered.add(tournament);
			}
		}
		return registered;
	}

	synchronized Table tableNamed(String name) {
		for (Iterator it = tables.values().iterator(); it.hasNext();) {
			Table table = (Table) it.next();
			if (table.name.equals(name)) {
				return table;
			}
		}
		return null;
	}

	/** Whether a game container of this id exists. */
	boolean hasContainer(int id) {
		return table(id) != null || tournament(id) != null || pool(id) != null;
	}

	void addListener(Listener listener) {
		listeners.add(listener);
	}

	void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	/**
	 * Tells the listeners that a table's row changed in the cash and quick-seat lobbies: the changes
	 * of the next half second go out as one row as it stands then (a leave's sit-out, abandoned hand
	 * and stand-up one update), since the client takes in a row's updates on threads of their own,
	 * and ones that come together can land in any order.
	 */
	void tableChanged(final Table table) {
		if (table.tournament || table.pool != null) {
			return;
		}
		synchronized (this) {
			if (!changedTables.add(table)) {
				return;
			}
		}
		Dealer.TIMER.schedule(new Runnable() {
			public void run() {
				Item item;
				synchronized (Casino.this) {
					changedTables.remove(table);
					item = cashItem(table);
				}
				for (Iterator it = listeners.iterator(); it.hasNext();) {
					Listener listener = (Listener) it.next();
					listener.changed(CASH_LOBBY, item);
					listener.changed(QUICK_SEAT_LOBBY, item);
				}
			}
		}, 500, TimeUnit.MILLISECONDS);
	}

	/** Tells the listeners that a tournament's row changed (a sit & go's in the sng lobby too). */
	void tournamentChanged(Tournament tournament) {
		Item item;
		synchronized (this) {
			item = tournamentItem(tournament);
		}
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			Listener listener = (Listener) it.next();
			listener.changed(TOURNAMENT_LOBBY, item);
			if (tournament.sitAndGo) {
				listener.changed(SNG_LOBBY, item);
			}
		}
	}

	/** Tells the listeners that a pool's row changed in the fast-fold lobby. */
	void poolChanged(Pool pool) {
		Item item = pool.item();
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			((Listener) it.next()).changed(STROBE_LOBBY, item);
		}
	}

	/** The GFP node of a lobby, or -1 for a lobby the server does not hold. */
	int lobbyNode(String lobby) {
		List names = Arrays.asList(new String[] {CASH_LOBBY, QUICK_SEAT_LOBBY, SNG_LOBBY, TOURNAMENT_LOBBY, STROBE_LOBBY});
		int index = names.indexOf(lobby);
		return index < 0 ? -1 : 10 + index;
	}

	/**
	 * A lobby's meta data: "filters" (filter name -> filter id) and "queries" (query id -> the facts
	 * the client's GameTypeResolver builds its lobby filters from); null for an unknown key.
	 */
	String metaData(String lobby, String key) {
		if ("filters".equals(key)) {
			return "NETWORK -> 1;\ncGB -> 2";
		}
		if (!"queries".equals(key)) {
			return null;
		}
		if (QUICK_SEAT_LOBBY.equals(lobby)) {
			// the quick-seat choices (GameTypeResolver.parseTorraTro) need the small bet (the big blind; for
			// pot-limit Omaha the small blind, whose blinds are its small bet times the blind factors in
			// percent: BlindFactorsParser, QuickSelectPresets.updateStakes) and the exact table size
			// (min = max players)
			return "1 -> monetaryType=REAL_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT && minPlayers=6 && maxPlayers=6 && smallBet=10;\n"
					+ "2 -> monetaryType=REAL_MONEY && gameType=OMAHA_HI && bettingType=POT_LIMIT && minPlayers=6 && maxPlayers=6 && smallBet=10 && smallBlindFactor=100 && bigBlindFactor=200;\n"
					+ "3 -> monetaryType=PLAY_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT && minPlayers=9 && maxPlayers=9 && smallBet=100";
		}
		if (CASH_LOBBY.equals(lobby)) {
			// the stakes filters (SmallBetRule's ranges) need the small bet (the big blind)
			return "1 -> monetaryType=REAL_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT && minPlayers=2 && maxPlayers=6 && smallBet=10;\n"
					+ "2 -> monetaryType=REAL_MONEY && gameType=OMAHA_HI && bettingType=POT_LIMIT && minPlayers=2 && maxPlayers=6 && smallBet=20;\n"
					+ "3 -> monetaryType=PLAY_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT && minPlayers=2 && maxPlayers=9 && smallBet=100;\n"
					+ "4 -> monetaryType=REAL_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT && minPlayers=2 && maxPlayers=6 && smallBet=100;\n"
					+ "5 -> monetaryType=REAL_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT && minPlayers=2 && maxPlayers=2 && smallBet=1000;\n"
					+ "7 -> monetaryType=REAL_MONEY && gameType=FIVE_CARD_DRAW && bettingType=POT_LIMIT && minPlayers=2 && maxPlayers=6 && smallBet=10;\n"
					+ "8 -> monetaryType=REAL_MONEY && gameType=SEVEN_CARD_STUD && bettingType=LIMIT && minPlayers=2 && maxPlayers=6 && smallBet=10";
		}
		if (TOURNAMENT_LOBBY.equals(lobby)) {
			return "10 -> monetaryType=REAL_MONEY && gameContainerType=SCHEDULED_TOURNAMENT && gameType=TEXAS_HOLDEM && minPlayers=2 && maxPlayers=9 && minBuyIn=1000 && maxBuyIn=1000;\n"
					+ "11 -> monetaryType=REAL_MONEY && gameContainerType=SNG_TOURNAMENT && gameType=TEXAS_HOLDEM && minPlayers=2 && maxPlayers=6 && minBuyIn=500 && maxBuyIn=500;\n"
					+ "12 -> monetaryType=PLAY_MONEY && gameContainerType=SCHEDULED_TOURNAMENT && gameType=TEXAS_HOLDEM && minPlayers=2 && maxPlayers=9 && minBuyIn=100 && maxBuyIn=100";
		}
		if (SNG_LOBBY.equals(lobby)) {
			return "20 -> monetaryType=REAL_MONEY && gameType=TEXAS_HOLDEM && minPlayers=2 && maxPlayers=6 && minBuyIn=500 && maxBuyIn=500;\n"
					+ "21 -> monetaryType=PLAY_MONEY && gameType=TEXAS_HOLDEM && minPlayers=2 && maxPlayers=6 && minBuyIn=100 && maxBuyIn=100";
		}
		if (STROBE_LOBBY.equals(lobby)) {
			return "30 -> monetaryType=REAL_MONEY && gameType=TEXAS_HOLDEM && bettingType=NO_LIMIT;\n"
					+ "31 -> monetaryType=REAL_MONEY && gameType=OMAHA_HI && bettingType=POT_LIMIT";
		}
		return null;
	}

	/** The rows of a lobby. */
	synchronized List items(String lobby) {
		List items = new ArrayList();
		if (CASH_LOBBY.equals(lobby) || QUICK_SEAT_LOBBY.equals(lobby)) {
			for (Iterator it = tables.values().iterator(); it.hasNext();) {
				items.add(cashItem((Table) it.next()));
			}
		} else if (TOURNAMENT_LOBBY.equals(lobby) || SNG_LOBBY.equals(lobby)) {
			for (Iterator it = tournaments.values().iterator(); it.hasNext();) {
				Tournament tournament = (Tournament) it.next();
				if (tournament.sitAndGo || TOURNAMENT_LOBBY.equals(lobby)) {
					items.add(tournamentItem(tournament));
				}
			}
		} else if (STROBE_LOBBY.equals(lobby)) {
			for (Iterator it = pools.values().iterator(); it.hasNext();) {
				items.add(((Pool) it.next()).item());
			}
		}
		return items;
	}

	/** A cash table's row, with the properties of app/talrotix/fields/TalroTixFieldMap. */
	private static Item cashItem(Table table) {
		Item item = new Item(table.id, new int[] {table.query});
		item.put(MessageTypes.NONE, intValue(0))
				.put(MessageTypes.TYPE_1011, stringValue(table.name))
				.put(MessageTypes.TYPE_1001, intValue(table.playMoney ? 1 : 0))
				.put(MessageTypes.TYPE_2009, longValue(table.smallBlind))
				.put(MessageTypes.TYPE_2010, longValue(table.bigBlind))
				.put(MessageTypes.TYPE_2001, intValue(table.seated()))
				.put(MessageTypes.TYPE_1006, intValue(table.seats.length))
				.put(MessageTypes.TYPE_2002, longValue(table.bigBlind * 8))
				.put(MessageTypes.TYPE_2003, intValue(40))
				.put(MessageTypes.TYPE_2004, intValue(60))
				.put(MessageTypes.TYPE_1003, intValue(table.gameType))
				.put(MessageTypes.TYPE_1004, intValue(table.bettingType))
				.put(MessageTypes.TYPE_1014, stringValue(""))
				.put(MessageTypes.TYPE_3015, intValue(table.button))
				.put(MessageTypes.TYPE_3017, stringValue(String.valueOf(table.id)));
		PropertyId[] seatIds = {MessageTypes.TYPE_3001, MessageTypes.TYPE_3002, MessageTypes.TYPE_3003,
				MessageTypes.TYPE_3004, MessageTypes.TYPE_3005, MessageTypes.TYPE_3006, MessageTypes.TYPE_3007,
				MessageTypes.TYPE_3008, MessageTypes.TYPE_3009, MessageTypes.TYPE_3010};
		for (int i = 0; i < table.seats.length; i++) {
			Seat seat = table.seats[i];
			if (seat != null) {
				List values = new ArrayList();
				values.add(new LobbyProperty(new LobbyId(0), intValue(seat.playerId)));
				values.add(new LobbyProperty(new LobbyId(1), stringValue(seat.nick)));
				values.add(new LobbyProperty(new LobbyId(2), longValue(seat.stack)));
				values.add(new LobbyProperty(new LobbyId(3), booleanValue(seat.sittingOut)));
				PropertyDataBuilder composite = new PropertyDataBuilder();
				composite.setCompositeProperty(new PropertyList(values));
				item.put(seatIds[i], composite.build());
			}
		}
		return item;
	}

	/** A tournament's row, with the properties of app/tournament/fields/TournamentFieldFactory. */
	private static Item tournamentItem(Tournament tournament) {
		// a sit & go is in query 11 of the tournament lobby and query 20 of the sng lobby
		Item item = new Item(tournament.id, tournament.sitAndGo ? new int[] {11, 20} : new int[] {10});
		if (tournament.sitAndGo) {
			item.put(TournamentMessageTypes.WAITING_LIST_ID, longValue(tournament.id));
		} else {
			item.put(TournamentMessageTypes.START_TIME, longValue(tournament.startTime))
					.put(TournamentMessageTypes.CLOSE_REGISTRATION_TIME, longValue(tournament.startTime));
		}
		item.put(TournamentMessageTypes.NAME, stringValue(tournament.name))
				.put(TournamentMessageTypes.ABOUT, stringValue(tournament.sitAndGo ? "Starts when " + tournament.maxSeats
						+ " players have registered." : "Starts at the announced time."))
				.put(TournamentMessageTypes.MONETARY_TYPE, intValue(0))
				.put(TournamentMessageTypes.ENROLLED, intValue(tournament.registered.size()))
				.put(TournamentMessageTypes.BUY_IN, longValue(tournament.buyIn))
				.put(TournamentMessageTypes.FEE, longValue(tournament.fee))
				.put(TournamentMessageTypes.PRIZE_POOL, longValue(tournament.buyIn * tournament.registered.size()))
				.put(TournamentMessageTypes.GAME_TYPE, byteValue(0))
				.put(TournamentMessageTypes.BETTING_TYPE, byteValue(1))
				.put(TournamentMessageTypes.STATUS, intValue(tournament.status))
				.put(TournamentMessageTypes.MAX_SEATS, intValue(tournament.maxSeats))
				.put(TournamentMessageTypes.STARTING_STACK, longValue(tournament.startingStack))
				.put(TournamentMessageTypes.TOP_POSITIONS_PAID, intValue(tournament.sitAndGo ? 2 : 3))
				.put(TournamentMessageTypes.ONLY_TICKET_REGISTRATION, booleanValue(false))
				.put(TournamentMessageTypes.PASSWORD_PROTECTED, booleanValue(false))
				.put(TournamentMessageTypes.REGISTRATION_ALLOWED, booleanValue(tournament.status == 1))
				.put(TournamentMessageTypes.TICKET_TYPE, intValue(0))
				.put(TournamentMessageTypes.LEVEL_UP_RULE_TYPE, intValue(1))
				.put(TournamentMessageTypes.LEVEL_UP_LENGTH, intValue(10))
				.put(TournamentMessageTypes.LEVEL_UP_HANDS, intValue(0));
		return item;
	}

	static PropertyData intValue(int value) {
		PropertyDataBuilder builder = new PropertyDataBuilder();
		builder.setIntProperty(value);
		return builder.build();
	}

	static PropertyData longValue(long value) {
		PropertyDataBuilder builder = new PropertyDataBuilder();
		builder.setLongProperty(value);
		return builder.build();
	}

	static PropertyData stringValue(String value) {
		PropertyDataBuilder builder = new PropertyDataBuilder();
		builder.setStringProperty(value);
		return builder.build();
	}

	static PropertyData booleanValue(boolean value) {
		PropertyDataBuilder builder = new PropertyDataBuilder();
		builder.setBooleanProperty(value);
		return builder.build();
	}

	static PropertyData byteValue(int value) {
		PropertyDataBuilder builder = new PropertyDataBuilder();
		builder.setByteProperty(value);
		return builder.build();
	}
}
