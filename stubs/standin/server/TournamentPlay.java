// Part of the stand-in for the operator's game server (see StandinServer): one tournament's play.
// A sit & go starts when full or five seconds after its first registration, a scheduled tournament
// at its start time (moved on while nobody has registered); house players take the free seats. The
// blinds rise level by level on a timer, with a break after every few levels; a rebuy tournament
// takes rebuys in the levels before its first break (a busted player is offered one) and add-ons
// in that break. A busted player gets his place and prize, and the last one left wins; then the
// table closes (the clients at it hear that its container shut down). The clients that joined the
// tournament's container hear it all in the project's tournament messages (net.soltetix, values of
// model2); the table is dealt by a Dealer.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import messaging.ContextMessage;
import model2.AddonResponseValue;
import model2.BrokePlayerRebuyOffer;
import model2.DetailedTableInfo;
import model2.FinishedPlayerTuple;
import model2.PartitionStateKey;
import model2.PlayerAddonRebuyTuple;
import model2.PlayerEntrantTuple;
import model2.PlayerStackTuple;
import model2.PlayerTourState;
import model2.Prize;
import model2.PrizeList;
import model2.PrizeListPrize;
import model2.RebuyResponseValue;
import model2.TableInfo;
import model2.TableKey;
import model2.TourDynamicState;
import model2.TourState;
import model2.TourStateKey;
import net.soltetix.AddonEnd;
import net.soltetix.AddonIsComingUp;
import net.soltetix.AddonPerformed;
import net.soltetix.AddonResponseIndication;
import net.soltetix.AddonStart;
import net.soltetix.BreakEnd;
import net.soltetix.BreakIsComingUp;
import net.soltetix.BreakStart;
import net.soltetix.LevelUp;
import net.soltetix.PartitionFinished;
import net.soltetix.PartitionStarted;
import net.soltetix.PlayerFinished;
import net.soltetix.PlayerFinishedIndication;
import net.soltetix.PlayerHasTableIndication;
import net.soltetix.PrizeListUpdate;
import net.soltetix.PrizePoolUpdate;
import net.soltetix.RebuyEnd;
import net.soltetix.RebuyOfferIndication;
import net.soltetix.RebuyPerformed;
import net.soltetix.RebuyResponseIndication;
import net.soltetix.StateCompleteIndication;
import net.soltetix.StateIndication;
import net.soltetix.TableRemoved;

final class TournamentPlay implements Dealer.Rules {
	/** The big blind of each level (the levels' small bets); the small blind is half of it. */
	static final long[] BIG_BLINDS = {20, 30, 50, 100, 150, 200, 300, 400, 600, 800, 1000, 1500, 2000, 3000, 4000, 6000};
	static final int MAX_REBUYS = 3;
	private static final int TABLE_SEATS = 6;
	private static final int OFFER_SECONDS = 20;
	/** House entrants take ids from here on. */
	private static final int HOUSE_ID = 9001;

	/** A player in the tournament, real or of the house. */
	static final class Entrant {
		final int id;
		final String nick;
		final boolean house;
		int seat = -1;
		int rank;
		long prize;
		boolean finished;
		/** A rebuy offer waits for his answer. */
		boolean offered;
		int rebuys;
		boolean addon;

		Entrant(int id, String nick, boolean house) {
			this.id = id;
			this.nick = nick;
			this.house = house;
		}
	}

	private final Casino casino;
	private final Casino.Tournament tournament;
	/** The clients that joined the tournament's container, and those that joined it running. */
	private final List watchers = new CopyOnWriteArrayList();
	private final List lateWatchers = new CopyOnWriteArrayList();
	/** Entrants by player id, from the start on. */
	private final Map entrants = new LinkedHashMap();
	private Casino.Table table;
	private Dealer dealer;
	private boolean starting;
	private int level;
	private long startedAt = -1;
	private long finishedAt = -1;
	private long levelEndsAt;
	private long breakEndsAt;
	private boolean onBreak;
	private boolean breakComingUp;
	private boolean addonComingUp;
	private boolean rebuyOpen;
	private boolean addonOpen;
	/** The break has started and waits for the table's running hand to end. */
	private boolean breakDue;
	private int breaks;
	private int remaining;
	private long prizePool;
	private int performedRebuys;
	private int performedAddons;

	TournamentPlay(Casino casino, Casino.Tournament tournament) {
		this.casino = casino;
		this.tournament = tournament;
		if (!tournament.sitAndGo) {
			startAtStartTime();
		}
	}

	/** The scheduled start; without registrations it moves three minutes on. */
	private void startAtStartTime() {
		Dealer.TIMER.schedule(new Runnable() {
			public void run() {
				boolean nobody;
				synchronized (casino) {
					nobody = tournament.registered.isEmpty();
					if (nobody) {
						tournament.startTime += 180000L;
					}
				}
				if (nobody) {
					casino.tournamentChanged(tournament);
					startAtStartTime();
				} else {
					start();
				}
			}
		}, Math.max(0, tournament.startTime - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
	}

	/** A sit & go got a registration: it starts when full, else five seconds after the first one. */
	synchronized void startSoon(boolean full) {
		if (starting && !full) {
			return;
		}
		starting = true;
		Dealer.TIMER.schedule(new Runnable() {
			public void run() {
				start();
			}
		}, full ? 0 : 5, TimeUnit.SECONDS);
	}

	void watch(Dealer.Watcher watcher) {
		watchers.add(watcher);
		synchronized (lock()) {
			if (startedAt >= 0 && finishedAt < 0) {
				lateWatchers.add(watcher);
			}
		}
	}

	/**
	 * A client that joined while the tournament runs (a player back after logging in again) hears,
	 * after its state, that it has started, as the others did at the start: its table opens.
	 */
	void startedFor(DomainService domain) {
		for (Iterator it = lateWatchers.iterator(); it.hasNext();) {
			Dealer.Watcher watcher = (Dealer.Watcher) it.next();
			if (watcher.domain == domain) {
				lateWatchers.remove(watcher);
				PartitionStarted started = new PartitionStarted();
				synchronized (lock()) {
					started.tableInfos = tableInfos();
					started.averageStack = Long.valueOf(averageStack());
					started.actualStartTime = Long.valueOf(startedAt);
				}
				send(domain, started);
			}
		}
	}

	void unwatch(DomainService domain) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Dealer.Watcher watcher = (Dealer.Watcher) it.next();
			if (watcher.domain == domain) {
				watchers.remove(watcher);
				lateWatchers.remove(watcher);
			}
		}
	}

	/** The tournament's lock: its dealer's once it runs, so that hands and timers take turns. */
	private Object lock() {
		synchronized (this) {
			return dealer != null ? dealer : this;
		}
	}

	/** Seats the registered players and the house players, and deals the first hand. */
	void start() {
		List registered = new ArrayList();
		synchronized (casino) {
			if (tournament.status != 1 || tournament.registered.isEmpty()) {
				// nobody to seat (all unregistered): the next registration starts it anew
				starting = false;
				return;
			}
			tournament.status = 2;
			for (Iterator it = tournament.registered.iterator(); it.hasNext();) {
				Casino.Player player = casino.player(((Integer) it.next()).intValue());
				registered.add(new Entrant(player.id, player.nick, false));
			}
		}
		int seats = Math.min(TABLE_SEATS, tournament.maxSeats);
		for (int i = 0; registered.size() < seats; i++) {
			registered.add(new Entrant(HOUSE_ID + i, "House" + (i + 1), true));
		}
		Collections.shuffle(registered);
		Dealer started;
		synchronized (this) {
			table = new Casino.Table(tournament.id * 100 + 1, "Stand-in-Tournament-" + tournament.id + "-1", 0, 1, false,
					BIG_BLINDS[0] / 2, BIG_BLINDS[0], seats, 0);
			table.tournament = true;
			table.rules = this;
			for (int i = 0; i < registered.size(); i++) {
				Entrant entrant = (Entrant) registered.get(i);
				entrant.seat = i;
				entrants.put(Integer.valueOf(entrant.id), entrant);
				table.seats[i] = new Casino.Seat(entrant.id, entrant.nick, tournament.startingStack);
			}
			casino.addGameTable(table);
			startedAt = System.currentTimeMillis();
			levelEndsAt = startedAt + tournament.levelSeconds * 1000L;
			remaining = entrants.size();
			prizePool = tournament.buyIn * entrants.size();
			rebuyOpen = tournament.rebuys;
			dealer = casino.dealer(table);
			started = dealer;
		}
		StandinServer.log(tournament.name + " starts with " + registered.size() + " players at " + table.name);
		synchronized (started) {
			for (Iterator it = watchers.iterator(); it.hasNext();) {
				Dealer.Watcher watcher = (Dealer.Watcher) it.next();
				TournamentDesk.sendState(casino, tournament, watcher.player, watcher.domain);
			}
			PartitionStarted partitionStarted = new PartitionStarted();
			partitionStarted.tableInfos = tableInfos();
			partitionStarted.averageStack = Long.valueOf(tournament.startingStack);
			partitionStarted.actualStartTime = Long.valueOf(startedAt);
			broadcast(partitionStarted);
			scheduleLevelEnd();
		}
		casino.tournamentChanged(tournament);
		started.resume();
	}

	private void later(final Runnable task, long millis) {
		final Object lock = lock();
		Dealer.TIMER.schedule(new Runnable() {
			public void run() {
				synchronized (lock) {
					if (finishedAt < 0) {
						task.run();
					}
				}
			}
		}, millis, TimeUnit.MILLISECONDS);
	}

	/** The level's end (a break or the next level), and the notice of a break half way. */
	private void scheduleLevelEnd() {
		final boolean breakNext = tournament.levelsBetweenBreaks > 0 && (level + 1) % tournament.levelsBetweenBreaks == 0;
		long length = levelEndsAt - System.currentTimeMillis();
		if (breakNext) {
			later(new Runnable() {
				public void run() {
					breakComingUp = true;
					broadcast(new BreakIsComingUp());
					if (tournament.rebuys && breaks == 0) {
						addonComingUp = true;
						broadcast(new AddonIsComingUp());
					}
				}
			}, length / 2);
		}
		later(new Runnable() {
			public void run() {
				if (breakNext) {
					startBreak();
				} else {
					raiseLevel();
					scheduleLevelEnd();
				}
			}
		}, length);
	}

	private void raiseLevel() {
		level = Math.min(level + 1, BIG_BLINDS.length - 1);
		dealer.setBlinds(BIG_BLINDS[level] / 2, BIG_BLINDS[level]);
		levelEndsAt = System.currentTimeMillis() + tournament.levelSeconds * 1000L;
		broadcast(new LevelUp());
	}

	/** The tables stop after their hands; rebuys end. */
	private void startBreak() {
		onBreak = true;
		breakComingUp = false;
		breakEndsAt = System.currentTimeMillis() + tournament.breakSeconds * 1000L;
		BreakStart start = new BreakStart();
		start.breakLength = Integer.valueOf(tournament.breakSeconds * 1000);
		start.description = "Break";
		broadcast(start);
		if (rebuyOpen) {
			rebuyOpen = false;
			broadcast(new RebuyEnd());
			for (Iterator it = new ArrayList(entrants.values()).iterator(); it.hasNext();) {
				Entrant entrant = (Entrant) it.next();
				if (entrant.offered) {
					entrant.offered = false;
					finish(entrant);
				}
			}
			if (checkWinner()) {
				return;
			}
		}
		breakDue = true;
		if (!dealer.handRunning()) {
			stopForBreak();
		}
	}

	/**
	 * The table stops: the add-on opens at the first break for the players still in (not one finished
	 * in the hand the break waited for), and the break runs its length from here.
	 */
	private void stopForBreak() {
		breakDue = false;
		if (tournament.rebuys && breaks == 0) {
			addonOpen = true;
			addonComingUp = false;
			broadcast(new AddonStart());
		}
		breaks++;
		breakEndsAt = System.currentTimeMillis() + tournament.breakSeconds * 1000L;
		later(new Runnable() {
			public void run() {
				endBreak();
			}
		}, tournament.breakSeconds * 1000L);
	}

	private void endBreak() {
		closeBreak();
		raiseLevel();
		scheduleLevelEnd();
		dealer.resume();
	}

	/** The break ends, and the add-on period in it. */
	private void closeBreak() {
		onBreak = false;
		broadcast(new BreakEnd());
		if (addonOpen) {
			addonOpen = false;
			broadcast(new AddonEnd());
		}
	}

	/** Busted players are offered a rebuy or finish; false holds the table during a break. */
	public boolean handFinished(Dealer dealer) {
		Casino.Table table = dealer.table();
		for (int seat = 0; seat < table.seats.length; seat++) {
			Casino.Seat player = table.seats[seat];
			Entrant entrant = player == null ? null : (Entrant) entrants.get(Integer.valueOf(player.playerId));
			if (entrant != null && player.stack == 0 && !entrant.finished && !entrant.offered) {
				if (rebuyOpen && !entrant.house && entrant.rebuys < MAX_REBUYS) {
					offerRebuy(entrant);
				} else {
					finish(entrant);
				}
			}
		}
		if (checkWinner()) {
			return false;
		}
		if (breakDue) {
			stopForBreak();
		}
		return !onBreak;
	}

	private void offerRebuy(final Entrant entrant) {
		entrant.offered = true;
		RebuyOfferIndication offer = new RebuyOfferIndication();
		offer.responseTime = Long.valueOf(OFFER_SECONDS * 1000L);
		sendTo(entrant.id, offer);
		later(new Runnable() {
			public void run() {
				if (entrant.offered) {
					entrant.offered = false;
					finish(entrant);
					if (!checkWinner()) {
						dealer.resume();
					}
				}
			}
		}, OFFER_SECONDS * 1000L);
	}

	/** The entrant leaves the table with his place and prize. */
	private void finish(Entrant entrant) {
		entrant.finished = true;
		entrant.rank = remaining--;
		award(entrant);
		if (entrant.seat >= 0) {
			dealer.eliminate(entrant.seat, entrant.rank);
			entrant.seat = -1;
		}
	}

	private void award(Entrant entrant) {
		entrant.prize = placePrize(prizePool, entrant.rank);
		Casino.Player player = entrant.house ? null : casino.player(entrant.id);
		if (player != null) {
			synchronized (casino) {
				player.balance += entrant.prize;
			}
		}
		StandinServer.log(tournament.name + ": " + entrant.nick + " finishes " + entrant.rank + ", prize " + entrant.prize);
		PlayerFinishedIndication finished = new PlayerFinishedIndication();
		finished.rank = Integer.valueOf(entrant.rank);
		finished.prize = prize(entrant);
		sendTo(entrant.id, finished);
		PlayerFinished broadcast = new PlayerFinished();
		broadcast.finishedPlayerTuple = finishedTuple(entrant);
		broadcast(broadcast);
	}

	/** When one entrant is left (and no rebuy offer waits) he wins and the tournament ends, its break (running or coming) with it. */
	private boolean checkWinner() {
		if (remaining > 1 || finishedAt >= 0) {
			return finishedAt >= 0;
		}
		for (Iterator it = entrants.values().iterator(); it.hasNext();) {
			Entrant entrant = (Entrant) it.next();
			if (entrant.offered) {
				return false;
			}
		}
		List results = new ArrayList();
		for (Iterator it = entrants.values().iterator(); it.hasNext();) {
			Entrant entrant = (Entrant) it.next();
			if (!entrant.finished) {
				entrant.finished = true;
				entrant.rank = 1;
				award(entrant);
				results.add(finishedTuple(entrant));
			}
		}
		finishedAt = System.currentTimeMillis();
		synchronized (casino) {
			tournament.status = 4;
		}
		if (breakComingUp) {
			// the clients were told a break is coming: their state (taken at its completion) says none is
			breakComingUp = false;
			addonComingUp = false;
			for (Iterator it = watchers.iterator(); it.hasNext();) {
				Dealer.Watcher watcher = (Dealer.Watcher) it.next();
				StateIndication state = new StateIndication();
				state.tourState = state(watcher.player);
				send(watcher.domain, state);
				send(watcher.domain, new StateCompleteIndication());
			}
		}
		if (onBreak) {
			closeBreak();
		}
		PartitionFinished end = new PartitionFinished();
		end.remainingPlayers = results;
		broadcast(end);
		TableRemoved removed = new TableRemoved();
		removed.tableKey = tableKey();
		broadcast(removed);
		dealer.close();
		casino.tournamentChanged(tournament);
		return true;
	}

	/** A rebuy: after a bust (offered) or with no more chips than the starting stack. */
	void rebuy(Casino.Player player, DomainService domain) {
		synchronized (lock()) {
			Entrant entrant = (Entrant) entrants.get(Integer.valueOf(player.id));
			int code = pay(player, rebuyOpen && entrant != null && !entrant.finished && entrant.seat >= 0
					&& entrant.rebuys < MAX_REBUYS
					&& (entrant.offered || table.seats[entrant.seat].stack <= tournament.startingStack));
			RebuyResponseIndication response = new RebuyResponseIndication();
			response.addedChips = code == 0 ? Long.valueOf(tournament.startingStack) : null;
			response.rebuyResponseValue = new RebuyResponseValue(code);
			send(domain, response);
			if (code != 0) {
				return;
			}
			entrant.offered = false;
			entrant.rebuys++;
			performedRebuys++;
			RebuyPerformed performed = new RebuyPerformed();
			performed.playerAddonRebuyTuple = chipsTuple(entrant, tournament.startingStack);
			addStack(entrant, performed);
			if (!onBreak) {
				dealer.resume();
			}
		}
	}

	/** A busted player declines the rebuy offer: he finishes now. */
	void declineRebuy(Casino.Player player) {
		synchronized (lock()) {
			Entrant entrant = (Entrant) entrants.get(Integer.valueOf(player.id));
			if (entrant != null && entrant.offered) {
				entrant.offered = false;
				finish(entrant);
				if (!checkWinner() && !onBreak) {
					dealer.resume();
				}
			}
		}
	}

	/** The add-on, once, in the first break of a rebuy tournament. */
	void addon(Casino.Player player, DomainService domain) {
		synchronized (lock()) {
			Entrant entrant = (Entrant) entrants.get(Integer.valueOf(player.id));
			int code = pay(player, addonOpen && entrant != null && !entrant.finished && entrant.seat >= 0 && !entrant.addon);
			AddonResponseIndication response = new AddonResponseIndication();
			response.addedChips = code == 0 ? Long.valueOf(tournament.startingStack) : null;
			response.addonResponseValue = new AddonResponseValue(code);
			send(domain, response);
			if (code != 0) {
				return;
			}
			entrant.addon = true;
			performedAddons++;
			AddonPerformed performed = new AddonPerformed();
			performed.playerId = Integer.valueOf(entrant.id);
			addStack(entrant, performed);
		}
	}

	/** Pays buy-in and fee for a rebuy or add-on: 0 paid, 1 not enough money, 2 not allowed now. */
	private int pay(Casino.Player player, boolean allowed) {
		if (!allowed) {
			return 2;
		}
		synchronized (casino) {
			if (player.balance < tournament.buyIn + tournament.fee) {
				return 1;
			}
			player.balance -= tournament.buyIn + tournament.fee;
		}
		return 0;
	}

	/** A starting stack more for the entrant, its buy-in to the prize pool; the watchers hear of both. */
	private void addStack(Entrant entrant, ContextMessage performed) {
		prizePool += tournament.buyIn;
		dealer.addChips(entrant.seat, tournament.startingStack);
		broadcast(performed);
		broadcastPrizePool();
	}

	/** The table a player sits at, when he sits at one. */
	void tableOf(int playerId, DomainService domain) {
		synchronized (lock()) {
			Entrant entrant = (Entrant) entrants.get(Integer.valueOf(playerId));
			if (entrant != null && entrant.seat >= 0) {
				PlayerHasTableIndication indication = new PlayerHasTableIndication();
				indication.tableKey = tableKey();
				indication.playerId = Integer.valueOf(playerId);
				send(domain, indication);
			}
		}
	}

	/** The player's own state and the tournament's, as the state snapshot carries them. */
	TourState state(Casino.Player player) {
		synchronized (lock()) {
			long now = System.currentTimeMillis();
			boolean running = startedAt >= 0 && finishedAt < 0;
			Entrant own = (Entrant) entrants.get(Integer.valueOf(player.id));
			PlayerTourState mine = new PlayerTourState();
			mine.rank = Integer.valueOf(own == null ? 0 : own.rank);
			mine.stack = Long.valueOf(own == null || own.seat < 0 ? 0 : table.seats[own.seat].stack);
			mine.table = own != null && own.seat >= 0 ? tableKey() : null;
			mine.playerId = Integer.valueOf(player.id);
			synchronized (casino) {
				mine.registered = Boolean.valueOf(tournament.registered.contains(Integer.valueOf(player.id)));
			}
			mine.finished = Boolean.valueOf(own != null && own.finished);
			if (own != null && own.offered) {
				mine.brokePlayerRebuyOffer = new BrokePlayerRebuyOffer();
				mine.brokePlayerRebuyOffer.remainingAnswerTime = Long.valueOf(OFFER_SECONDS * 1000L);
			}
			long toBreak = running && tournament.levelsBetweenBreaks > 0 && !onBreak
					? levelEndsAt - now + (tournament.levelsBetweenBreaks - 1 - level % tournament.levelsBetweenBreaks)
							* tournament.levelSeconds * 1000L : 0;
			TourDynamicState dynamic = new TourDynamicState();
			dynamic.tourStateKey = new TourStateKey(tournament.status);
			dynamic.partitionStateKey = new PartitionStateKey(addonOpen ? 3 : 0);
			dynamic.millisSinceStart = Long.valueOf(startedAt < 0 ? -1 : now - startedAt);
			dynamic.finishedTime = Long.valueOf(finishedAt);
			dynamic.entrants = Integer.valueOf(startedAt < 0 ? tournament.registered.size() : entrants.size());
			dynamic.tables = Integer.valueOf(running ? 1 : 0);
			dynamic.prizePool = Long.valueOf(startedAt < 0 ? tournament.buyIn * tournament.registered.size() : prizePool);
			dynamic.prizes = prizeList(dynamic.prizePool.longValue());
			dynamic.topPositionsPaid = Integer.valueOf(tournament.payout.length);
			dynamic.finishedPlayers = Integer.valueOf(entrants.size() - remaining);
			dynamic.currentLevel = Integer.valueOf(level);
			dynamic.playTimeLeftToBreak = Long.valueOf(Math.max(0, toBreak));
			dynamic.breakTimeLeft = Long.valueOf(onBreak ? Math.max(0, breakEndsAt - now) : 0);
			dynamic.levelTimeLeft = Long.valueOf(running && !onBreak ? Math.max(0, levelEndsAt - now) : 0);
			dynamic.averageStack = Long.valueOf(averageStack());
			dynamic.actualStartTime = Long.valueOf(startedAt < 0 ? tournament.startTime : startedAt);
			dynamic.playTimeLeftToAddon = Long.valueOf(rebuyOpen ? Math.max(0, toBreak) : 0);
			dynamic.addonTimeLeft = Long.valueOf(addonOpen ? Math.max(0, breakEndsAt - now) : 0);
			dynamic.rebuyTimeLeft = Long.valueOf(rebuyOpen ? Math.max(0, toBreak) : 0);
			dynamic.performedRebuys = Integer.valueOf(performedRebuys);
			dynamic.performedAddons = Integer.valueOf(performedAddons);
			dynamic.isBreakComingUp = Boolean.valueOf(breakComingUp);
			dynamic.isAddonComingUp = Boolean.valueOf(addonComingUp);
			dynamic.isPlayingHandByHand = Boolean.FALSE;
			dynamic.isRegistrationOpen = Boolean.valueOf(tournament.status == 1);
			TourState state = new TourState();
			state.myState = mine;
			state.dynamicState = dynamic;
			return state;
		}
	}

	/** The entrants (the registered players until the start). */
	List entrantTuples() {
		List tuples = new ArrayList();
		synchronized (lock()) {
			if (startedAt >= 0) {
				for (Iterator it = entrants.values().iterator(); it.hasNext();) {
					Entrant entrant = (Entrant) it.next();
					tuples.add(entrantTuple(entrant.id, entrant.nick));
				}
				return tuples;
			}
		}
		synchronized (casino) {
			for (Iterator it = tournament.registered.iterator(); it.hasNext();) {
				Casino.Player player = casino.player(((Integer) it.next()).intValue());
				tuples.add(entrantTuple(player.id, player.nick));
			}
		}
		return tuples;
	}

	List tableInfos() {
		List infos = new ArrayList();
		synchronized (lock()) {
			if (startedAt < 0 || finishedAt >= 0) {
				return infos;
			}
			long largest = 0;
			long smallest = Long.MAX_VALUE;
			int occupied = 0;
			for (int i = 0; i < table.seats.length; i++) {
				if (table.seats[i] != null) {
					largest = Math.max(largest, table.seats[i].stack);
					smallest = Math.min(smallest, table.seats[i].stack);
					occupied++;
				}
			}
			TableInfo info = new TableInfo();
			info.tableKey = tableKey();
			info.tableInfo = new DetailedTableInfo();
			info.tableInfo.largestStack = Long.valueOf(largest);
			info.tableInfo.smallestStack = Long.valueOf(occupied == 0 ? 0 : smallest);
			info.tableInfo.occupiedSeats = Integer.valueOf(occupied);
			infos.add(info);
		}
		return infos;
	}

	/** The stacks of the players still in. */
	List standings() {
		List stacks = new ArrayList();
		synchronized (lock()) {
			for (Iterator it = entrants.values().iterator(); it.hasNext();) {
				Entrant entrant = (Entrant) it.next();
				if (entrant.seat >= 0) {
					PlayerStackTuple tuple = new PlayerStackTuple();
					tuple.playerId = Integer.valueOf(entrant.id);
					tuple.currentStack = Long.valueOf(table.seats[entrant.seat].stack);
					stacks.add(tuple);
				}
			}
		}
		return stacks;
	}

	/** The finished players with their places and prizes. */
	List finishedTuples() {
		List finished = new ArrayList();
		synchronized (lock()) {
			for (Iterator it = entrants.values().iterator(); it.hasNext();) {
				Entrant entrant = (Entrant) it.next();
				if (entrant.finished) {
					finished.add(finishedTuple(entrant));
				}
			}
		}
		return finished;
	}

	private long averageStack() {
		if (startedAt < 0 || remaining == 0) {
			return tournament.startingStack;
		}
		long chips = 0;
		for (int i = 0; i < table.seats.length; i++) {
			if (table.seats[i] != null) {
				chips += table.seats[i].stack;
			}
		}
		return chips / remaining;
	}

	private TableKey tableKey() {
		return new TableKey(Long.valueOf(table.id), Integer.valueOf(1));
	}

	private Prize prize(Entrant entrant) {
		Prize prize = new Prize();
		prize.cashValue = Long.valueOf(entrant.prize);
		prize.tickets = new ArrayList();
		return prize;
	}

	/** A place's share of the pool; 0 for a place that is not paid. */
	private long placePrize(long pool, int place) {
		return place <= tournament.payout.length ? pool * tournament.payout[place - 1] / 100 : 0;
	}

	/** The prize of each paid place, shared out of the pool as the finishing players are paid. */
	private PrizeList prizeList(long pool) {
		PrizeList list = new PrizeList();
		list.ticketMapping = new ArrayList();
		list.prizes = new ArrayList();
		for (int i = 0; i < tournament.payout.length; i++) {
			PrizeListPrize prize = new PrizeListPrize();
			prize.cashValue = Long.valueOf(placePrize(pool, i + 1));
			prize.tickets = new ArrayList();
			list.prizes.add(prize);
		}
		return list;
	}

	private FinishedPlayerTuple finishedTuple(Entrant entrant) {
		FinishedPlayerTuple tuple = new FinishedPlayerTuple();
		tuple.playerId = Integer.valueOf(entrant.id);
		tuple.prize = prize(entrant);
		tuple.rank = Integer.valueOf(entrant.rank);
		return tuple;
	}

	private static PlayerEntrantTuple entrantTuple(int id, String nick) {
		PlayerEntrantTuple tuple = new PlayerEntrantTuple();
		tuple.playerId = Integer.valueOf(id);
		tuple.nickname = nick;
		return tuple;
	}

	private static PlayerAddonRebuyTuple chipsTuple(Entrant entrant, long chips) {
		PlayerAddonRebuyTuple tuple = new PlayerAddonRebuyTuple();
		tuple.playerId = Integer.valueOf(entrant.id);
		tuple.addedChips = Long.valueOf(chips);
		return tuple;
	}

	/** A registration came or went before the start: the watchers hear of the prize pool it makes and its prize list. */
	void registrationsChanged() {
		PrizePoolUpdate update = new PrizePoolUpdate();
		synchronized (casino) {
			update.prizePool = Long.valueOf(tournament.buyIn * tournament.registered.size());
		}
		broadcast(update);
		PrizeListUpdate prizes = new PrizeListUpdate();
		prizes.prizeList = prizeList(update.prizePool.longValue());
		broadcast(prizes);
	}

	private void broadcastPrizePool() {
		PrizePoolUpdate update = new PrizePoolUpdate();
		update.prizePool = Long.valueOf(prizePool);
		broadcast(update);
		PrizeListUpdate prizes = new PrizeListUpdate();
		prizes.prizeList = prizeList(prizePool);
		broadcast(prizes);
	}

	private void broadcast(ContextMessage message) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			send(((Dealer.Watcher) it.next()).domain, message);
		}
	}

	private void sendTo(int playerId, ContextMessage message) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Dealer.Watcher watcher = (Dealer.Watcher) it.next();
			if (watcher.player.id == playerId) {
				send(watcher.domain, message);
			}
		}
	}

	void send(DomainService domain, ContextMessage message) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			message.write(new DataOutputStream(bytes));
		} catch (IOException cannotHappen) {
			throw new IllegalStateException(cannotHappen);
		}
		domain.sendToContainer(tournament.id, bytes.toByteArray());
	}
}
