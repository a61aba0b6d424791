// Part of the stand-in for the operator's game server (see StandinServer): one fast-fold pool,
// kept plain. Its clients join the pool's game container (the pool id) and speak the pool records
// (PoolRecords): they hear the pool (its configuration, its players) and their player's sessions,
// ask for the buy-in range, buy in, which opens a session of the player in the pool, and leave a
// session. A session plays each hand at a new table of the pool (a Casino.Table, dealt by a
// Dealer) with house players; the client hears the table's container id (TimeoutMessage) and joins
// it. When the player folds (in turn or with fast fold, at once; with view fold, once the hand is
// over) or the hand ends, the session takes its chips on to a new table.
package standin.server;

import app.model2.FoldType;
import app.model2.ItemList;
import app.poker.GameConfigKey;
import app.poker.GameVariant;
import app.protocol.model.ProtocolType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import poker.model.Amount;
import poker.model.AmountRange;
import poker.model.BalanceEvent;
import poker.model.BettingType;
import poker.model.BuddyRecord;
import poker.model.BuyInOptionsRequestResult;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.BuyInResult;
import poker.model.GameType;
import poker.model.HeartbeatEvent;
import poker.model.LeavePoolResponse;
import poker.model.LeavePoolResult;
import poker.model.MonetaryType;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SessionEvent;
import poker.model.SessionList;
import poker.model.SessionMessage;
import poker.model.SessionSnapshot;
import poker.model.SessionState;
import poker.model.TableConfig;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.request.BettingRequest;
import poker.visitor.Event2;
import protocol.BinaryRecord;

final class Pool {
	/** Seats at each table of a pool; all but the session's take house players. */
	private static final int SEATS = 6;
	/** Sessions one player may hold in a pool. */
	private static final int MAX_SESSIONS = 4;
	/** House players' ids (10 + seat), apart from the clients' players. */
	private static final int HOUSE_ID = 10;
	private static final Random RANDOM = new Random();
	/**
	 * The pools' next session or table id, counted on from the clock's seconds at start-up, so a new
	 * run hands out none of the last run's ids (the client keys its pool windows on them); it fits the
	 * int container id.
	 */
	private static final AtomicInteger NEXT_ID = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

	/** A player's place in the pool, bought in with chips. */
	static final class Session {
		final String id;
		final Casino.Player player;
		long chips;
		/** The table of the hand the session plays; null between hands. */
		Casino.Table round;

		Session(String id, Casino.Player player, long chips) {
			this.id = id;
			this.player = player;
			this.chips = chips;
		}
	}

	/** The rules of a pool's table: it deals one hand to its session. */
	private final class Round implements Dealer.Rules {
		final Session session;

		Round(Session session) {
			this.session = session;
		}

		public boolean handFinished(Dealer dealer) {
			moveOn(session, dealer.table());
			return false;
		}
	}

	final int id;
	final String name;
	final boolean omaha;
	/** Server code of app.job.BettingType (1 no limit, 2 pot limit). */
	final int bettingType;
	final long smallBlind;
	final long bigBlind;
	/** The lobby query that lists the pool. */
	final int query;
	private final Casino casino;
	private final List sessions = new ArrayList();
	/** The clients that joined the pool's container. */
	private final List watchers = new CopyOnWriteArrayList();

	Pool(Casino casino, int id, String name, boolean omaha, int bettingType, long smallBlind, long bigBlind, int query) {
		this.casino = casino;
		this.id = id;
		this.name = name;
		this.omaha = omaha;
		this.bettingType = bettingType;
		this.smallBlind = smallBlind;
		this.bigBlind = bigBlind;
		this.query = query;
	}

	long minBuyIn() {
		return bigBlind * 20;
	}

	long maxBuyIn() {
		return bigBlind * 100;
	}

	/** The pool's lobby row, with the properties of app/strobe2/GameTableDescriptors. */
	Casino.Item item() {
		Casino.Item item = new Casino.Item(id, new int[] {query});
		item.put(GameConfigKey.name.getProperty(), Casino.stringValue(name))
				.put(GameConfigKey.monetaryType.getProperty(), Casino.intValue(0))
				.put(GameConfigKey.smallBet.getProperty(), Casino.longValue(bigBlind))
				.put(GameConfigKey.smallBlindFactor.getProperty(), Casino.intValue((int) (smallBlind * 100 / bigBlind)))
				.put(GameConfigKey.bigBlindFactor.getProperty(), Casino.intValue(100))
				.put(GameConfigKey.handsPerHour.getProperty(), Casino.intValue(240))
				.put(GameConfigKey.gameType.getProperty(), Casino.intValue((omaha ? GameVariant.OMAHA_HI : GameVariant.TEXAS_HOLDEM).ordinal()))
				.put(GameConfigKey.bettingType.getProperty(), Casino.intValue(bettingType))
				.put(GameConfigKey.numberOfPlayers.getProperty(), Casino.intValue(SEATS - 1 + sessions.size()))
				.put(GameConfigKey.maxPlayers.getProperty(), Casino.intValue(SEATS));
		return item;
	}

	/** A client joined the pool's container: it hears the pool and its player's sessions. */
	void join(Dealer.Watcher watcher) {
		watchers.add(watcher);
		List idle = new ArrayList();
		synchronized (this) {
			for (Iterator it = sessionsOf(watcher.player).iterator(); it.hasNext();) {
				Session session = (Session) it.next();
				if (session.round == null) {
					idle.add(session);
				}
			}
		}
		// a session whose player was away plays again
		for (Iterator it = idle.iterator(); it.hasNext();) {
			deal((Session) it.next());
		}
		send(watcher, PoolRecords.write(snapshot(watcher.player)));
	}

	/** The client left the pool's container (its sessions play their hands to the end). */
	void leave(Dealer.Watcher watcher) {
		watchers.remove(watcher);
	}

	/** A pool event of a client. */
	void onMessage(Dealer.Watcher watcher, byte[] payload) {
		PoolRecords.Unwrapped message = PoolRecords.unwrap(payload);
		if (message.type != ProtocolType.POOL) {
			StandinServer.log("pool " + id + ": " + message.type + " message dropped");
			return;
		}
		Event2 event = PoolRecords.read(message.data);
		if (event instanceof HeartbeatEvent) {
			buyInOptions(watcher);
		} else if (event instanceof BalanceEvent) {
			buyIn(watcher, ((BalanceEvent) event).getBalance().getValue());
		} else if (event instanceof SessionEvent) {
			leavePool(watcher, ((SessionEvent) event).getSessionId());
		} else {
			StandinServer.log("pool " + id + ": no answer for " + event.getClass().getSimpleName());
		}
	}

	/**
	 * A client's message to a table of the pool: its table requests (returned, for the table's
	 * Dealer) come wrapped as TABLE_LEGACY, its fold requests (handled here) as TABLE_STROBE.
	 */
	byte[] unwrap(Casino.Player player, Casino.Table table, byte[] payload) {
		PoolRecords.Unwrapped message = PoolRecords.unwrap(payload);
		if (message.type == ProtocolType.TABLE_LEGACY) {
			return message.data;
		}
		if (message.type == ProtocolType.TABLE_STROBE) {
			fold(player, table, PoolRecords.readFold(message.data));
		} else {
			StandinServer.log("table " + table.id + ": pool message dropped");
		}
		return null;
	}

	/** A fold in turn takes the player on to the next hand at once, as a fast fold does. */
	void requested(Casino.Player player, Casino.Table table, BinaryRecord request) {
		if (request instanceof BettingRequest && ((BettingRequest) request).action.getValue() == 2) {
			fold(player, table, FoldType.FastFold);
		}
	}

	/** The hand at a table of the pool is dealt: its session's player may fold fast or view fold. */
	void dealt(Casino.Table table) {
		Session session = ((Round) table.rules).session;
		if (session.round == table) {
			sendTo(session.player, table.id, PoolRecords.write(new ItemList(Arrays.asList(new FoldType[] {FoldType.FastFold,
					FoldType.DorvaVik}))));
		}
	}

	private void buyInOptions(Dealer.Watcher watcher) {
		BuyInOptionsRequestResult result;
		synchronized (this) {
			if (sessionsOf(watcher.player).size() >= MAX_SESSIONS) {
				result = BuyInOptionsRequestResult.MAX_SESSIONS_PER_PLAYER_REACHED;
			} else if (watcher.player.balance < minBuyIn()) {
				result = BuyInOptionsRequestResult.NOT_ENOUGH_CREDITS;
			} else {
				result = BuyInOptionsRequestResult.SUCCESS;
			}
		}
		send(watcher, PoolRecords.write(new BuyInOptionsResponse(result)));
		if (result == BuyInOptionsRequestResult.SUCCESS) {
			// the balance, then the buy-in dialog's minimum (default slot) and its maximum and default
			// (max slot), as app/reservation/SessionResultState reads them
			long max = Math.min(maxBuyIn(), watcher.player.balance);
			send(watcher, PoolRecords.write(new AmountRange(new Amount(watcher.player.balance), new Amount(minBuyIn()),
					new Amount(max))));
		}
	}

	private void buyIn(Dealer.Watcher watcher, long amount) {
		Casino.Player player = watcher.player;
		Session session = null;
		BuyInResult result;
		synchronized (this) {
			if (sessionsOf(player).size() >= MAX_SESSIONS) {
				result = BuyInResult.SESSION_MAX_REACHED;
			} else if (amount > player.balance) {
				result = BuyInResult.NOT_ENOUGH_CREDITS;
			} else if (amount < minBuyIn() || amount > maxBuyIn()) {
				result = BuyInResult.VALIDATION_FAILURE;
			} else {
				result = BuyInResult.SUCCESS;
				player.balance -= amount;
				// the client reads a session id as a number (the supervisor's session counter)
				session = new Session(String.valueOf(NEXT_ID.getAndIncrement()), player, amount);
				sessions.add(session);
			}
		}
		send(watcher, PoolRecords.write(new BuyInResponse(result)));
		StandinServer.log(player.nick + " buys into " + name + " with " + amount + ": " + result
				+ (session == null ? "" : ", session " + session.id));
		if (session != null) {
			sendTo(player, PoolRecords.write(new PoolRangeRequest(session.id, range(amount))));
			playersChanged(player);
			deal(session);
		}
	}

	private void leavePool(Dealer.Watcher watcher, String sessionId) {
		Casino.Player player = watcher.player;
		Session session = null;
		Casino.Table round = null;
		synchronized (this) {
			for (Iterator it = sessionsOf(player).iterator(); it.hasNext();) {
				Session candidate = (Session) it.next();
				if (candidate.id.equals(sessionId)) {
					session = candidate;
				}
			}
			if (session != null) {
				sessions.remove(session);
				round = session.round;
				session.round = null;
			}
		}
		if (session == null) {
			send(watcher, PoolRecords.write(new LeavePoolResponse(sessionId, LeavePoolResult.FAILURE)));
			return;
		}
		if (round != null) {
			// the hand goes on without him; the client leaves the table once it is over
			casino.dealer(round).fold(player);
			session.chips = stackAt(round, player);
			sendTo(player, round.id, PoolRecords.write(round.id, 0));
		}
		player.balance += session.chips;
		StandinServer.log(player.nick + " leaves " + name + ", session " + session.id + ", " + session.chips);
		sendTo(player, PoolRecords.write(new LeavePoolResponse(session.id, LeavePoolResult.SUCCESS)));
		sendTo(player, PoolRecords.write(new SessionMessage(session.id)));
		playersChanged(player);
	}

	private void fold(Casino.Player player, Casino.Table table, FoldType type) {
		Session session = ((Round) table.rules).session;
		if (session.player.id != player.id || session.round != table || type == null || type == FoldType.NoValue) {
			StandinServer.log("table " + table.id + ": no fold for " + player.nick + " (" + type + ")");
			return;
		}
		casino.dealer(table).fold(player);
		StandinServer.log(player.nick + (type == FoldType.FastFold ? " folds fast" : " folds to watch the hand") + " at "
				+ table.name + " (" + table.id + ")");
		if (type == FoldType.FastFold) {
			moveOn(session, table);
		}
	}

	/**
	 * The session's part in the hand at the table is over: it takes its chips on to a new table (a
	 * busted session leaves the pool, one whose player is away waits).
	 */
	private void moveOn(Session session, Casino.Table table) {
		boolean busted;
		synchronized (this) {
			if (session.round != table) {
				return;
			}
			session.round = null;
			session.chips = stackAt(table, session.player);
			busted = session.chips == 0;
			if (busted) {
				sessions.remove(session);
			}
		}
		long next = busted || !present(session.player) ? 0 : deal(session);
		// the client leaves the table once it has heard this and the hand's end
		sendTo(session.player, table.id, PoolRecords.write(table.id, next));
		if (busted) {
			StandinServer.log(session.player.nick + " is busted in " + name + ", session " + session.id);
			sendTo(session.player, PoolRecords.write(new SessionMessage(session.id)));
			playersChanged(session.player);
		}
	}

	/** Seats the session at a new table of the pool with house players; its hand starts soon. */
	private long deal(Session session) {
		Casino.Table table;
		synchronized (this) {
			table = new Casino.Table(NEXT_ID.getAndIncrement(), name, omaha ? 3 : 0, bettingType, false, smallBlind, bigBlind, SEATS,
					query);
			table.pool = this;
			table.rules = new Round(session);
			int own = RANDOM.nextInt(SEATS);
			for (int seat = 0; seat < SEATS; seat++) {
				table.seats[seat] = seat == own ? new Casino.Seat(session.player.id, session.player.nick, session.chips)
						: new Casino.Seat(HOUSE_ID + seat, "House" + (seat + 1), maxBuyIn());
			}
			table.button = RANDOM.nextInt(SEATS);
			casino.addGameTable(table);
			session.round = table;
		}
		sendTo(session.player, PoolRecords.write(new TimeoutMessage(session.id, table.id)));
		casino.dealer(table).resume();
		return table.id;
	}

	/** Every watcher hears how many sessions the player has in the pool; the lobby its players. */
	private void playersChanged(Casino.Player player) {
		int count;
		synchronized (this) {
			count = sessionsOf(player).size();
		}
		BuddyRecord buddy = new BuddyRecord(player.nick, count);
		byte[] record = count > 0 ? PoolRecords.write(new PoolInfoMessage(buddy)) : PoolRecords.write(new PoolUpdateMessage(buddy));
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			send((Dealer.Watcher) it.next(), record);
		}
		casino.poolChanged(this);
	}

	/**
	 * The pool and the player's sessions. The client reads the configuration into its table
	 * settings (app/pool/StateFactory) and its pool tables' stakes and buy-in limits as: the name,
	 * the pool's id for the supervisor (description), the small bet (ante slot), the small and the
	 * big blind in percent of it (maxPlayers, minPlayers; app/game2/DorvaVikSession gives them to
	 * the table's title), the ante (bigBlind slot), the buy-in range (minBuyIn, maxBuyIn), the
	 * smallest chip (smallBlind slot), the seats (rakePercent).
	 */
	private synchronized TableConfigMessage snapshot(Casino.Player player) {
		List buddies = new ArrayList();
		buddies.add(new BuddyRecord("House", SEATS - 1));
		List players = new ArrayList();
		for (Iterator it = sessions.iterator(); it.hasNext();) {
			Session session = (Session) it.next();
			BuddyRecord buddy = new BuddyRecord(session.player.nick, sessionsOf(session.player).size());
			if (!buddies.contains(buddy)) {
				buddies.add(buddy);
			}
			if (session.player.id == player.id) {
				players.add(new SessionSnapshot(session.id, new Amount(session.chips), SessionState.SITTING_IN,
						session.round == null ? 0 : session.round.id));
			}
		}
		TableConfig config = new TableConfig(name, String.valueOf(id), omaha ? GameType.OMAHA_HI : GameType.TEXAS_HOLDEM, MonetaryType.RM,
				BettingType.values()[bettingType], range(bigBlind), (int) (smallBlind * 100 / bigBlind), 100, range(0),
				range(minBuyIn()), range(maxBuyIn()), range(1), SEATS, 20000, SEATS, new SessionList(buddies));
		return new TableConfigMessage(config, players);
	}

	/** Whether the player holds sessions in the pool (its clients rejoin them after a login). */
	synchronized boolean hasSessions(Casino.Player player) {
		return !sessionsOf(player).isEmpty();
	}

	private List sessionsOf(Casino.Player player) {
		List own = new ArrayList();
		for (Iterator it = sessions.iterator(); it.hasNext();) {
			Session session = (Session) it.next();
			if (session.player.id == player.id) {
				own.add(session);
			}
		}
		return own;
	}

	private static long stackAt(Casino.Table table, Casino.Player player) {
		for (int seat = 0; seat < table.seats.length; seat++) {
			if (table.seats[seat] != null && table.seats[seat].playerId == player.id) {
				return table.seats[seat].stack;
			}
		}
		return 0;
	}

	private static AmountRange range(long amount) {
		return new AmountRange(new Amount(amount), new Amount(amount), new Amount(amount));
	}

	/** Whether a client of the player has joined the pool's container. */
	private boolean present(Casino.Player player) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			if (((Dealer.Watcher) it.next()).player.id == player.id) {
				return true;
			}
		}
		return false;
	}

	/** A pool message to the player's clients. */
	private void sendTo(Casino.Player player, byte[] record) {
		sendTo(player, id, record);
	}

	/** A message on a container (the pool's or a table's) to the clients of the player in the pool. */
	private void sendTo(Casino.Player player, int container, byte[] record) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Dealer.Watcher watcher = (Dealer.Watcher) it.next();
			if (watcher.player.id == player.id) {
				watcher.domain.sendToContainer(container, record);
			}
		}
	}

	private void send(Dealer.Watcher watcher, byte[] record) {
		watcher.domain.sendToContainer(id, record);
	}
}
