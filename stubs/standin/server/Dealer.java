// Part of the stand-in for the operator's game server (see StandinServer): one cash table's game,
// kept plain. It answers the table requests of the clients that joined the table's container
// (game state, seat reservation, buy-in, sit down, sit in and out, preferences, bets) with the
// project's own table messages (poker.messages, values of poker.messages2), and deals no-limit /
// pot-limit / fixed-limit hands between the seated players and the house player: button, blinds,
// hole cards, betting rounds, community cards (a draw game's draw, a stud game's antes, bring-in
// and streets), showdown, result (kept as a line per player for the web side's hand history). A
// player who posts his blinds or antes himself is asked for them, and one beaten at the showdown
// whether to muck. The house player checks or calls; a client that lets its decision time pass
// folds (or checks). A client waiting for its turn is offered the pre-action boxes and the ticked
// one acts at its turn; a client that asked to wait for the big blind sits hands out until the big
// blind reaches its seat; a client whose stack is gone is offered its seat to buy chips again. A
// seat reservation neither bought nor cancelled ends after the time it announces.
package standin.server;

import app.wrap.Wrapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import messaging.ContextMessage;
import poker.messages.AutoInTurnOptionsIndication;
import poker.messages.AutoInTurnResponse;
import poker.messages.AnteDecisionIndication;
import poker.messages.AntePaidBroadcast;
import poker.messages.AnteResponse;
import poker.messages.BettingActionBroadcast;
import poker.messages.BettingResponse;
import poker.messages.BlindsDecisionIndication;
import poker.messages.BlindsPaidBroadcast;
import poker.messages.BlindsResponse;
import poker.messages.ButtonBroadcast;
import poker.messages.CancelReservationResponse;
import poker.messages.CardsChangedBroadcast;
import poker.messages.CardsChangedIndication;
import poker.messages.ChangeCardsResponse;
import poker.messages.CommunityCardsBroadcast;
import poker.messages.DealCardsBroadcast;
import poker.messages.DealIndication;
import poker.messages.ForcedBringInDecisionIndication;
import poker.messages.ForcedBringInPaidBroadcast;
import poker.messages.ForcedBringInResponse;
import poker.messages.GameStateIndication;
import poker.messages.GameStateTransitionBroadcast;
import poker.messages.HandCompleteBroadcast;
import poker.messages.HandEvaluationBroadcast;
import poker.messages.IAmBackResponse;
import poker.messages.LevelUpBroadcast;
import poker.messages.MuckDecisionBroadcast;
import poker.messages.MuckDecisionIndication;
import poker.messages.MuckDecisionResponse;
import poker.messages.NewPlayerBroadcast;
import poker.messages.NextPlayerBroadcast;
import poker.messages.ParticipantInfoUpdateBroadcast;
import poker.messages.PlayerEliminatedBroadcast;
import poker.messages.PlayerRemovedBroadcast;
import poker.messages.PlayerTurnIndication;
import poker.messages.PotUpdateBroadcast;
import poker.messages.ReserveChipsOptionsIndication;
import poker.messages.ReserveChipsOptionsResponse;
import poker.messages.ReserveChipsResponse;
import poker.messages.ReserveSeatResponse;
import poker.messages.ResultBroadcast;
import poker.messages.SeatReservationTimedOutIndication;
import poker.messages.SeatReservedIndication;
import poker.messages.SitDownResponse;
import poker.messages.SitInResponse;
import poker.messages.SitOutResponse;
import poker.messages.StartChangingCardsIndication;
import poker.messages.StartingHandBroadcast;
import poker.messages2.AutoInTurnOption;
import poker.messages2.AutoInTurnResult;
import poker.messages.UpdatePrivatePreferencesResponse;
import poker.messages2.AnteResult;
import poker.messages2.AwayState;
import poker.messages2.BettingAction;
import poker.messages2.BettingActionResult;
import poker.messages2.BettingRound;
import poker.messages2.BettingState;
import poker.messages2.BettingType;
import poker.messages2.BlindsInfo;
import poker.messages2.BlindsResult;
import poker.messages2.BlindsState;
import poker.messages2.BlindsType;
import poker.messages2.BringInType;
import poker.messages2.CancelReservationResult;
import poker.messages2.Card;
import poker.messages2.CashTable;
import poker.messages2.ChangeCardsResult;
import poker.messages2.ConnectionState;
import poker.messages2.Credits;
import poker.messages2.Currency;
import poker.messages2.ForcedBringInResult;
import poker.messages2.GameContext;
import poker.messages2.GameProperties;
import poker.messages2.GameSpeed;
import poker.messages2.GameState;
import poker.messages2.GameStateType;
import poker.messages2.GameType;
import poker.messages2.Hand;
import poker.messages2.IAmBackResult;
import poker.messages2.MaxBuyInAdjustmentType;
import poker.messages2.MinBuyInAdjustmentType;
import poker.messages2.MonetaryType;
import poker.messages2.MuckDecisionResult;
import poker.messages2.ParticipantAmount;
import poker.messages2.ParticipantIndex;
import poker.messages2.ParticipantInfo;
import poker.messages2.PlayerCards;
import poker.messages2.PlayerHand;
import poker.messages2.PlayerState;
import poker.messages2.PlayingHistoryState;
import poker.messages2.Pot;
import poker.messages2.PotType;
import poker.messages2.PotWinnerData;
import poker.messages2.PrivatePlayerInfo;
import poker.messages2.PrivatePreferences;
import poker.messages2.ReserveChipsOptions;
import poker.messages2.ReserveCode;
import poker.messages2.SeatCode;
import poker.messages2.ServerCode;
import poker.messages2.SessionCounter;
import poker.messages2.SitDownResult;
import poker.messages2.SitInResult;
import poker.messages2.SitOutResult;
import poker.messages2.SkippingBlindState;
import poker.messages2.TableId;
import poker.messages2.UncalledBetInfo;
import poker.messages2.UpdatePrivatePreferencesResult;
import poker.messages2.UserId;
import poker.request.AutoInTurnRequest;
import poker.request.AnteRequest;
import poker.request.BettingRequest;
import poker.request.BlindsRequest;
import poker.request.CancelReservationRequest;
import poker.request.ChangeCardsRequest;
import poker.request.ForcedBringInRequest;
import poker.request.GameStateRequest;
import poker.request.IAmBackRequest;
import poker.request.MuckDecisionRequest;
import poker.request.ReserveAnySeatRequest;
import poker.request.ReserveChipsOptionsRequest;
import poker.request.ReserveChipsRequest;
import poker.request.ReserveSeatRequest;
import poker.request.SitDownRequest;
import poker.request.SitInRequest;
import poker.request.SitOutRequest;
import poker.request.UpdatePrivatePreferencesRequest;
import protocol.BinaryRecord;

final class Dealer {
	/** Game phases, as indexes of the client's GamePhase. */
	private static final int DEALING_CARDS = 0;
	private static final int DEALING_COMMUNITY_CARDS = 1;
	private static final int SHOWDOWN = 9;
	private static final int ALLOWING_BETTING = 11;
	private static final int BETWEEN_ROUND = 12;
	private static final int ALLOWING_BLINDS = 13;
	private static final int DECISION_SECONDS = 20;
	/** Server codes of the draw and stud games (app.job.GameType). */
	private static final int DRAW = 1;
	private static final int STUD = 4;
	private static final int ALLOWING_CHANGE_CARDS = 3;
	private static final int ALLOWING_MUCKING = 6;
	private static final int ALLOWING_FORCED_BRING_IN = 7;
	private static final int ALLOWING_ANTES = 14;

	static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "standin-dealer");
			thread.setDaemon(true);
			return thread;
		}
	});

	/** The tournament that runs a table (Casino.Table.rules). */
	interface Rules {
		/** A hand ended (busted players are sitting out); false holds the next hand back. */
		boolean handFinished(Dealer dealer);
	}

	/** A client that joined the table's container. */
	static final class Watcher {
		final DomainService domain;
		final Casino.Player player;
		int reservedSeat = -1;
		/** Bumped at every reservation, so a stale reservation timeout does nothing. */
		int reservations;
		/** The player's choices (his private preferences): blinds and antes go in by themselves. */
		boolean autoPostBlinds = true;
		boolean autoPayAntes = true;
		boolean autoMuck;

		Watcher(DomainService domain, Casino.Player player) {
			this.domain = domain;
			this.player = player;
		}
	}

	private final Casino casino;
	private final Casino.Table table;
	private final List watchers = new CopyOnWriteArrayList();

	// the hand in play
	private boolean handRunning;
	private int handNumber;
	private int phase = BETWEEN_ROUND;
	private final List deck = new ArrayList();
	private int[][] holeCards;
	private boolean[] inHand;
	private boolean[] acted;
	private long[] roundBets;
	private long[] handBets;
	private final List board = new ArrayList();
	private int round;
	private long currentBet;
	private long lastRaise;
	private int toAct = -1;
	/** Bumped at every turn, so a stale decision timeout does nothing. */
	private int turn;
	/** The pre-action each seat ticked (an AutoInTurnOption code), -1 for none. */
	private int[] autoActions;
	/** The seats that wait for the big blind before they play. */
	private final boolean[] waitingForBigBlind;
	/** The seat asked a question (blind, ante, bring-in, draw, muck), and what its answer goes on with. */
	private int asked = -1;
	private Answer answer;
	/** Stud: which of each seat's cards lie face up. */
	private boolean[][] faceUp;
	/** Showdown: the seats that muck, once the players who may muck have answered. */
	private boolean[] mucked;
	/** The pots as the last pot update gave them; a client that (re)loads the table gets them too. */
	private List pots = new ArrayList();

	/** An answer to a question: yes or no, and what came with it (the cards a draw discards). */
	private interface Answer {
		void answer(boolean yes, List detail);
	}

	Dealer(Casino casino, Casino.Table table) {
		this.casino = casino;
		this.table = table;
		this.waitingForBigBlind = new boolean[table.seats.length];
	}

	/**
	 * A client joined; at a tournament's or a pool's table, where the server seats the players, it
	 * gets the table's state at once (the client asks for none there).
	 */
	synchronized void join(Watcher watcher) {
		watchers.add(watcher);
		if (table.rules != null) {
			send(watcher, gameState(watcher));
		}
	}

	/**
	 * The client left the container: its player stands up, taking the stack back to its balance
	 * (at a tournament table the player stays; the house plays for him).
	 */
	synchronized void leave(Watcher watcher) {
		watchers.remove(watcher);
		int seat = seatOf(watcher.player);
		if (seat >= 0 && table.rules == null) {
			// a question the leaving player was asked is answered no, so the hand goes on without him
			answered(seat, false, null);
			if (handRunning && inHand[seat] && toAct >= 0) {
				fold(seat);
			} else if (handRunning && inHand[seat]) {
				// before the betting (another is asked for his blind or ante) he is out of the hand too
				inHand[seat] = false;
			}
			standUp(seat);
		}
	}

	synchronized void request(Watcher watcher, BinaryRecord request) {
		if (request instanceof GameStateRequest) {
			send(watcher, gameState(watcher));
		} else if (request instanceof ReserveSeatRequest) {
			reserve(watcher, ((ReserveSeatRequest) request).seatNo.intValue());
		} else if (request instanceof ReserveAnySeatRequest) {
			reserve(watcher, freeSeat());
		} else if (request instanceof ReserveChipsOptionsRequest) {
			ReserveChipsOptionsResponse response = new ReserveChipsOptionsResponse();
			response.result = new ServerCode(0);
			send(watcher, response);
			ReserveChipsOptionsIndication options = new ReserveChipsOptionsIndication();
			options.options = buyInOptions(watcher.player);
			send(watcher, options);
		} else if (request instanceof CancelReservationRequest) {
			watcher.reservedSeat = -1;
			CancelReservationResponse response = new CancelReservationResponse();
			response.result = new CancelReservationResult(0);
			send(watcher, response);
		} else if (request instanceof ReserveChipsRequest) {
			// the client's buy-in for its reserved seat: it sits down with the amount; a seated
			// player's buy-in tops his stack up (pending, code 12, while he plays a hand)
			long amount = ((ReserveChipsRequest) request).amount.getAmount().longValue();
			int own = seatOf(watcher.player);
			int seat = own >= 0 ? own : watcher.reservedSeat;
			boolean ok = seat >= 0 && (table.seats[seat] == null || seat == own) && amount >= table.minBuyIn()
					&& amount <= maxBuyIn(watcher.player) && amount <= funds(watcher.player);
			ReserveChipsResponse response = new ReserveChipsResponse();
			response.result = new ReserveCode(!ok ? 5 : seat == own && dealtIn(seat) ? 12 : 0);
			send(watcher, response);
			if (ok && seat == own) {
				rebuy(watcher, seat, amount);
			} else if (ok) {
				sitDown(watcher, amount);
			}
		} else if (request instanceof SitDownRequest) {
			sitDown(watcher, ((SitDownRequest) request).initialStack.getAmount().longValue());
		} else if (request instanceof SitInRequest && table.tournament) {
			away(watcher, Boolean.TRUE.equals(((SitInRequest) request).waitForBigBlind));
		} else if (request instanceof SitInRequest || request instanceof IAmBackRequest) {
			int seat = seatOf(watcher.player);
			if (seat >= 0 && request instanceof SitInRequest) {
				waitingForBigBlind[seat] = Boolean.TRUE.equals(((SitInRequest) request).waitForBigBlind);
			}
			setSittingOut(watcher, false, request instanceof IAmBackRequest);
		} else if (request instanceof SitOutRequest) {
			setSittingOut(watcher, true, false);
		} else if (request instanceof BlindsRequest) {
			// the answer to the blind the player was asked for
			BlindsResponse response = new BlindsResponse();
			response.result = new BlindsResult(0);
			send(watcher, response);
			answered(seatOf(watcher.player), Boolean.TRUE.equals(((BlindsRequest) request).payBlinds), null);
		} else if (request instanceof AutoInTurnRequest) {
			AutoInTurnOption option = ((AutoInTurnRequest) request).option;
			int seat = seatOf(watcher.player);
			boolean accepted = handRunning && autoActions != null && seat >= 0 && inHand[seat] && seat != toAct;
			if (accepted) {
				autoActions[seat] = option == null ? -1 : option.getOption();
			}
			AutoInTurnResponse response = new AutoInTurnResponse();
			response.result = new AutoInTurnResult(accepted ? 0 : 1);
			send(watcher, response);
		} else if (request instanceof AnteRequest) {
			AnteResponse response = new AnteResponse();
			response.result = new AnteResult(0);
			send(watcher, response);
			answered(seatOf(watcher.player), Boolean.TRUE.equals(((AnteRequest) request).payAnte), null);
		} else if (request instanceof ForcedBringInRequest) {
			ForcedBringInResponse response = new ForcedBringInResponse();
			response.result = new ForcedBringInResult(0);
			send(watcher, response);
			answered(seatOf(watcher.player), ((ForcedBringInRequest) request).decision.getValue() == 1, null);
		} else if (request instanceof ChangeCardsRequest) {
			ChangeCardsResponse response = new ChangeCardsResponse();
			response.result = new ChangeCardsResult(0);
			send(watcher, response);
			answered(seatOf(watcher.player), true, ((ChangeCardsRequest) request).cards);
		} else if (request instanceof MuckDecisionRequest) {
			MuckDecisionRequest muck = (MuckDecisionRequest) request;
			MuckDecisionResponse response = new MuckDecisionResponse();
			response.result = new MuckDecisionResult(0);
			send(watcher, response);
			watcher.autoMuck = Boolean.TRUE.equals(muck.autoMuck);
			answered(seatOf(watcher.player), Boolean.TRUE.equals(muck.muck), null);
		} else if (request instanceof UpdatePrivatePreferencesRequest) {
			PrivatePreferences preferences = ((UpdatePrivatePreferencesRequest) request).privatePreferences;
			watcher.autoPostBlinds = !Boolean.FALSE.equals(preferences.autoPostBlinds);
			watcher.autoPayAntes = !Boolean.FALSE.equals(preferences.autoPayAntes);
			watcher.autoMuck = Boolean.TRUE.equals(preferences.muck);
			UpdatePrivatePreferencesResponse response = new UpdatePrivatePreferencesResponse();
			response.result = new UpdatePrivatePreferencesResult(0);
			send(watcher, response);
		} else if (request instanceof BettingRequest) {
			BettingRequest bet = (BettingRequest) request;
			int seat = seatOf(watcher.player);
			BettingResponse response = new BettingResponse();
			boolean accepted = handRunning && seat >= 0 && seat == toAct;
			response.result = new BettingActionResult(accepted ? 0 : 1);
			send(watcher, response);
			if (accepted) {
				act(seat, bet.action.getValue(), bet.bet == null ? 0 : bet.bet.getAmount().longValue());
			}
		} else {
			StandinServer.log("table " + table.id + ": no answer for " + request.getClass().getSimpleName());
		}
	}

	Casino.Table table() {
		return table;
	}

	/** A hand is in play (or about to be dealt); the tournament hears its end. */
	synchronized boolean handRunning() {
		return handRunning;
	}

	/** Deals the next hand when two players can play (a tournament's start or its break's end). */
	synchronized void resume() {
		scheduleHand();
	}

	/** A tournament's next level: the table hears the new blinds, which the next hand takes. */
	synchronized void setBlinds(long smallBlind, long bigBlind) {
		table.smallBlind = smallBlind;
		table.bigBlind = bigBlind;
		LevelUpBroadcast levelUp = new LevelUpBroadcast();
		levelUp.smallBlind = credits(smallBlind);
		levelUp.bigBlind = credits(bigBlind);
		broadcast(levelUp);
	}

	/**
	 * A pool's player folds, in turn or not (fast fold, view fold, leaving the pool); one who
	 * leaves before the table's hand is dealt sits it out.
	 */
	synchronized void fold(Casino.Player player) {
		int seat = seatOf(player);
		if (handRunning && seat >= 0 && inHand == null) {
			table.seats[seat].sittingOut = true;
			broadcastParticipant(seat);
		} else if (handRunning && seat >= 0 && inHand[seat]) {
			fold(seat);
		}
	}

	/** A busted player is out of the tournament at his place, and leaves his seat. */
	synchronized void eliminate(int seat, int place) {
		PlayerEliminatedBroadcast eliminated = new PlayerEliminatedBroadcast();
		eliminated.seatId = Byte.valueOf((byte) seat);
		eliminated.rank = Integer.valueOf(place);
		broadcast(eliminated);
		table.seats[seat] = null;
		PlayerRemovedBroadcast removed = new PlayerRemovedBroadcast();
		removed.seatNo = Byte.valueOf((byte) seat);
		broadcast(removed);
	}

	/** The table closes (a tournament's, at its end): its clients hear that its container shut down. */
	synchronized void close() {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			((Watcher) it.next()).domain.containerShutDown(table.id);
		}
		watchers.clear();
	}

	/** Chips bought in a tournament (rebuy, add-on); a busted player sits in again. */
	synchronized void addChips(int seat, long chips) {
		buyChips(seat, chips);
		table.seats[seat].sittingOut = false;
		broadcastParticipant(seat);
	}

	/** A seat asked for from outside the table (direct seating); true when it is reserved. */
	synchronized boolean directSeat(Watcher watcher, int seat) {
		reserve(watcher, seat);
		return watcher.reservedSeat == seat;
	}

	private void reserve(Watcher watcher, int seat) {
		int code;
		if (seatOf(watcher.player) >= 0) {
			code = 9; // player already has a seat
		} else if (seat < 0 || seat >= table.seats.length || table.seats[seat] != null || reservedBySomeoneElse(watcher, seat)) {
			code = 8; // seat not available
		} else if (funds(watcher.player) < table.minBuyIn()) {
			code = 2; // not enough credits
		} else {
			code = 0;
		}
		ReserveSeatResponse response = new ReserveSeatResponse();
		response.result = new SeatCode(code);
		send(watcher, response);
		if (code == 0) {
			reserveFor(watcher, seat);
		}
	}

	/**
	 * The seat is held for the client, who gets its buy-in range; unbought and uncancelled, the hold
	 * ends after the time it was told (a busted player then stands up from the seat he kept).
	 */
	private void reserveFor(final Watcher watcher, final int seat) {
		watcher.reservedSeat = seat;
		final int reservation = ++watcher.reservations;
		SeatReservedIndication reserved = new SeatReservedIndication();
		reserved.reserveChipsOptions = buyInOptions(watcher.player);
		reserved.seatNo = Byte.valueOf((byte) seat);
		reserved.reserveSeatTime = Integer.valueOf(60);
		reserved.sessionCounter = new SessionCounter();
		reserved.sessionCounter.counter = Long.valueOf(handNumber);
		send(watcher, reserved);
		later(new Runnable() {
			public void run() {
				if (watchers.contains(watcher) && watcher.reservedSeat == seat && watcher.reservations == reservation) {
					watcher.reservedSeat = -1;
					SeatReservationTimedOutIndication timedOut = new SeatReservationTimedOutIndication();
					timedOut.seatIndex = Byte.valueOf((byte) seat);
					send(watcher, timedOut);
					if (seatOf(watcher.player) == seat) {
						standUp(seat);
					}
				}
			}
		}, reserved.reserveSeatTime.intValue());
	}

	private boolean reservedBySomeoneElse(Watcher watcher, int seat) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Watcher other = (Watcher) it.next();
			if (other != watcher && other.reservedSeat == seat) {
				return true;
			}
		}
		return false;
	}

	private void sitDown(Watcher watcher, long amount) {
		int seat = watcher.reservedSeat;
		boolean ok = seat >= 0 && table.seats[seat] == null && amount >= table.minBuyIn() && amount <= table.maxBuyIn()
				&& amount <= funds(watcher.player);
		SitDownResponse response = new SitDownResponse();
		response.result = new SitDownResult(ok ? 0 : 1);
		send(watcher, response);
		if (!ok) {
			return;
		}
		watcher.reservedSeat = -1;
		pay(watcher.player, -amount);
		table.seats[seat] = new Casino.Seat(watcher.player.id, watcher.player.nick, amount);
		if (holeCards != null) {
			holeCards[seat] = null; // the cards of the running hand were dealt to whoever sat here before
		}
		StandinServer.log(watcher.player.nick + " sits down at " + table.name + ", seat " + seat + ", " + amount);
		watcher.domain.notifyPlayer("Good luck at " + table.name + "!");
		NewPlayerBroadcast arrived = new NewPlayerBroadcast();
		arrived.index = Byte.valueOf((byte) seat);
		broadcast(arrived);
		broadcastParticipant(seat);
		// the player's table as he now sits at it: its seat tells the client it plays there
		send(watcher, gameState(watcher));
		casino.tableChanged(table);
		scheduleHand();
	}

	/** Chips bought for the seat the player holds: a top-up, or after losing his stack, when he sits in again. */
	private void rebuy(Watcher watcher, int seat, long amount) {
		watcher.reservedSeat = -1;
		pay(watcher.player, -amount);
		table.seats[seat].sittingOut &= table.seats[seat].stack > 0;
		buyChips(seat, amount);
		StandinServer.log(watcher.player.nick + " buys " + amount + " at " + table.name + ", seat " + seat);
		broadcastParticipant(seat);
		casino.tableChanged(table);
		scheduleHand();
	}

	private void setSittingOut(Watcher watcher, boolean sittingOut, boolean back) {
		int seat = seatOf(watcher.player);
		if (back) {
			IAmBackResponse response = new IAmBackResponse();
			response.result = new IAmBackResult(seat >= 0 ? 0 : 1);
			send(watcher, response);
		} else if (sittingOut) {
			SitOutResponse response = new SitOutResponse();
			response.result = new SitOutResult(seat >= 0 ? 0 : 1);
			send(watcher, response);
		} else {
			SitInResponse response = new SitInResponse();
			response.result = new SitInResult(seat >= 0 ? 0 : 1);
			send(watcher, response);
		}
		if (seat >= 0) {
			table.seats[seat].sittingOut = sittingOut;
			broadcastParticipant(seat);
			casino.tableChanged(table);
			scheduleHand();
		}
	}

	/**
	 * The Away box of a tournament table (its sit-in asks to wait): an away player sits out and
	 * the house plays his hands, until he is back.
	 */
	private void away(Watcher watcher, boolean away) {
		int seat = seatOf(watcher.player);
		SitInResponse response = new SitInResponse();
		response.result = new SitInResult(seat >= 0 ? 0 : 1);
		send(watcher, response);
		if (seat >= 0 && table.seats[seat].stack > 0) {
			table.seats[seat].sittingOut = away;
			broadcastParticipant(seat);
		}
	}

	private void standUp(int seat) {
		Casino.Seat left = table.seats[seat];
		table.seats[seat] = null;
		Casino.Player player = casino.player(left.playerId);
		if (player != null) {
			pay(player, left.stack + left.chipsAfterHand);
		}
		PlayerRemovedBroadcast removed = new PlayerRemovedBroadcast();
		removed.seatNo = Byte.valueOf((byte) seat);
		broadcast(removed);
		casino.tableChanged(table);
	}

	/** Chips bought for a seat: added at once, or when the hand its player was dealt into ends. */
	private void buyChips(int seat, long chips) {
		if (dealtIn(seat)) {
			table.seats[seat].chipsAfterHand += chips;
		} else {
			table.seats[seat].stack += chips;
		}
	}

	/** At a hand's end: the chips bought during it go on the seat's stack. */
	private void addChipsAfterHand(int seat) {
		table.seats[seat].stack += table.seats[seat].chipsAfterHand;
		table.seats[seat].chipsAfterHand = 0;
	}

	private boolean playing(int seat) {
		return handRunning && inHand != null && inHand[seat];
	}

	/** In the running hand, or dealt into it and folded since (his cards are out until it ends). */
	private boolean dealtIn(int seat) {
		return playing(seat) || handRunning && phase != BETWEEN_ROUND && holeCards[seat] != null;
	}

	private void scheduleHand() {
		if (!handRunning && activeSeats().size() >= 2) {
			handRunning = true;
			later(new Runnable() {
				public void run() {
					startHand();
				}
			}, 2);
		}
	}

	private void later(final Runnable task, long seconds) {
		TIMER.schedule(new Runnable() {
			public void run() {
				synchronized (Dealer.this) {
					try {
						task.run();
					} catch (RuntimeException e) {
						StandinServer.log("table " + table.id + ": " + e);
					}
				}
			}
		}, seconds, TimeUnit.SECONDS);
	}

	private List activeSeats() {
		List seats = new ArrayList();
		for (int i = 0; i < table.seats.length; i++) {
			Casino.Seat seat = table.seats[i];
			if (seat != null && (!seat.sittingOut || table.tournament) && seat.stack > 0) {
				seats.add(Integer.valueOf(i));
			}
		}
		return seats;
	}

	private void startHand() {
		List active = activeSeats();
		if (active.size() < 2) {
			handRunning = false;
			return;
		}
		int seats = table.seats.length;
		handNumber++;
		holeCards = new int[seats][];
		inHand = new boolean[seats];
		acted = new boolean[seats];
		roundBets = new long[seats];
		handBets = new long[seats];
		autoActions = new int[seats];
		Arrays.fill(autoActions, -1);
		board.clear();
		round = 0;
		deck.clear();
		for (int i = 0; i < 52; i++) {
			deck.add(Integer.valueOf(i));
		}
		Collections.shuffle(deck);
		for (Iterator it = active.iterator(); it.hasNext();) {
			inHand[((Integer) it.next()).intValue()] = true;
		}
		table.button = next(table.button, false);
		StartingHandBroadcast starting = new StartingHandBroadcast();
		starting.handId = handId();
		broadcast(starting);
		ButtonBroadcast button = new ButtonBroadcast();
		button.dealerButtonIndex = Integer.valueOf(table.button);
		broadcast(button);
		setPhase(ALLOWING_BLINDS);
		if (table.gameType == STUD) {
			setPhase(ALLOWING_ANTES);
			ante(handOrder(), 0);
			return;
		}
		int small = active.size() == 2 ? table.button : next(table.button, true);
		final int big = next(small, true);
		// who waits for the big blind sits this hand out, unless it is his or too few play without him
		int playing = active.size();
		for (int seat = 0; seat < seats; seat++) {
			if (inHand[seat] && waitingForBigBlind[seat] && seat != big && playing > 2) {
				inHand[seat] = false;
				playing--;
				StandinServer.log(table.seats[seat].nick + " waits for the big blind at " + table.name);
			} else if (inHand[seat]) {
				waitingForBigBlind[seat] = false;
			}
		}
		final Runnable bigBlind = new Runnable() {
			public void run() {
				blind(big, table.bigBlind, 0, new Runnable() {
					public void run() {
						deal(big);
					}
				});
			}
		};
		if (inHand[small]) {
			blind(small, table.smallBlind, 1, bigBlind);
		} else {
			bigBlind.run();
		}
	}

	/** Deals the hole cards once the blinds are in, and opens the betting after the big blind. */
	private void deal(int big) {
		int seats = table.seats.length;
		currentBet = 0;
		for (int seat = 0; seat < seats; seat++) {
			currentBet = Math.max(currentBet, roundBets[seat]);
		}
		lastRaise = table.bigBlind;
		setPhase(DEALING_CARDS);
		int count = table.gameType == 3 ? 4 : table.gameType == DRAW ? 5 : 2;
		for (int seat = 0; seat < seats; seat++) {
			if (inHand[seat]) {
				holeCards[seat] = new int[count];
				for (int c = 0; c < count; c++) {
					holeCards[seat][c] = ((Integer) deck.remove(0)).intValue();
				}
			}
		}
		dealt(count);
		if (table.pool != null) {
			table.pool.dealt(table);
		}
		setPhase(ALLOWING_BETTING);
		nextTurn(next(big, true));
	}

	/**
	 * A blind (type 0 big, 1 small): posted at once, or asked for when the player posts his blinds
	 * himself; a player who does not post it sits out, and the hand goes on without him.
	 */
	private void blind(final int seat, final long amount, int type, final Runnable then) {
		if (!inHand[seat]) {
			// he left while another was asked for his blind: the hand goes on without him
			if (remaining() < 2) {
				abandon();
			} else {
				then.run();
			}
			return;
		}
		Watcher watcher = asks(seat, false);
		if (watcher == null) {
			postBlind(seat, amount);
			then.run();
			return;
		}
		BlindsDecisionIndication ask = new BlindsDecisionIndication();
		ask.info = new BlindsInfo();
		ask.info.type = new BlindsType(type);
		ask.info.liveAmount = credits(amount);
		ask.info.deadAmount = credits(0);
		ask.timeAllowed = Integer.valueOf(DECISION_SECONDS * 1000);
		await(seat, watcher, ask, new Answer() {
			public void answer(boolean yes, List detail) {
				if (yes) {
					postBlind(seat, amount);
				} else {
					sitOutOfHand(seat);
				}
				if (remaining() < 2) {
					abandon();
				} else {
					then.run();
				}
			}
		});
	}

	/** Stud: the antes of the seats in order (asked of a player who pays his antes himself), then the cards. */
	private void ante(final List order, final int i) {
		if (i == order.size()) {
			if (remaining() < 2) {
				abandon();
			} else {
				studDeal();
			}
			return;
		}
		final int seat = ((Integer) order.get(i)).intValue();
		if (!inHand[seat]) {
			// he left while another was asked for his ante
			ante(order, i + 1);
			return;
		}
		Watcher watcher = asks(seat, true);
		if (watcher == null) {
			postAnte(seat);
			ante(order, i + 1);
			return;
		}
		AnteDecisionIndication ask = new AnteDecisionIndication();
		ask.amount = credits(table.ante);
		ask.decisionTime = Integer.valueOf(DECISION_SECONDS * 1000);
		await(seat, watcher, ask, new Answer() {
			public void answer(boolean yes, List detail) {
				if (yes) {
					postAnte(seat);
				} else {
					sitOutOfHand(seat);
				}
				ante(order, i + 1);
			}
		});
	}

	private void postAnte(int seat) {
		long paid = Math.min(table.ante, table.seats[seat].stack);
		table.seats[seat].stack -= paid;
		handBets[seat] += paid;
		AntePaidBroadcast ante = new AntePaidBroadcast();
		ante.participantIndex = Byte.valueOf((byte) seat);
		ante.amountPaid = credits(paid);
		broadcast(ante);
	}

	/** Stud: two cards down and one up to each player, then the lowest up card brings in. */
	private void studDeal() {
		broadcastPots(null);
		setPhase(DEALING_CARDS);
		faceUp = new boolean[table.seats.length][];
		int bringIn = -1;
		for (int seat = 0; seat < table.seats.length; seat++) {
			if (inHand[seat]) {
				holeCards[seat] = new int[3];
				for (int c = 0; c < 3; c++) {
					holeCards[seat][c] = ((Integer) deck.remove(0)).intValue();
				}
				faceUp[seat] = new boolean[] {false, false, true};
				if (bringIn < 0 || low(holeCards[seat][2]) < low(holeCards[bringIn][2])) {
					bringIn = seat;
				}
			}
		}
		dealt(3);
		bringIn(bringIn);
	}

	/** A card's place from the lowest (the deuce of clubs) up: the ace is high. */
	private static int low(int card) {
		int rank = card / 4;
		return (rank == 0 ? 13 : rank) * 4 + card % 4;
	}

	/**
	 * Stud: the seat with the lowest up card brings in (the house) or is asked whether to bring
	 * in or complete to the small bet; the betting goes on after him.
	 */
	private void bringIn(final int seat) {
		setPhase(ALLOWING_FORCED_BRING_IN);
		Answer pay = new Answer() {
			public void answer(boolean complete, List detail) {
				long paid = take(seat, complete ? table.bigBlind : table.smallBlind);
				ForcedBringInPaidBroadcast brought = new ForcedBringInPaidBroadcast();
				brought.participantIndex = Byte.valueOf((byte) seat);
				brought.decision = new BringInType(complete ? 1 : 0);
				brought.amount = credits(paid);
				broadcast(brought);
				currentBet = roundBets[seat];
				lastRaise = table.bigBlind;
				setPhase(ALLOWING_BETTING);
				nextTurn(next(seat, true));
			}
		};
		Watcher watcher = table.seats[seat].sittingOut ? null : watcherOf(table.seats[seat].playerId);
		if (watcher == null) {
			pay.answer(false, null);
			return;
		}
		ForcedBringInDecisionIndication ask = new ForcedBringInDecisionIndication();
		ask.decisionTime = Integer.valueOf(DECISION_SECONDS * 1000);
		ask.smallAmount = credits(table.smallBlind);
		ask.bigAmount = credits(table.bigBlind);
		await(seat, watcher, ask, pay);
	}

	/** Stud: the next street, one card to each player (face up but the last), then its betting. */
	private void street() {
		if (round == 4) {
			finish();
			return;
		}
		round++;
		setPhase(DEALING_CARDS);
		for (int seat = 0; seat < table.seats.length; seat++) {
			if (inHand[seat]) {
				int[] cards = new int[holeCards[seat].length + 1];
				boolean[] up = new boolean[cards.length];
				System.arraycopy(holeCards[seat], 0, cards, 0, holeCards[seat].length);
				System.arraycopy(faceUp[seat], 0, up, 0, faceUp[seat].length);
				cards[cards.length - 1] = ((Integer) deck.remove(0)).intValue();
				up[up.length - 1] = round < 4;
				holeCards[seat] = cards;
				faceUp[seat] = up;
			}
		}
		dealt(1);
		cardsDealt();
	}

	/** Each player sees his whole hand; the table sees the last cards dealt to each (face up or not). */
	private void dealt(int count) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Watcher watcher = (Watcher) it.next();
			int own = seatOf(watcher.player);
			if (own >= 0 && inHand[own]) {
				DealIndication deal = new DealIndication();
				deal.pocketCards = cards(holeCards[own]);
				send(watcher, deal);
			}
			DealCardsBroadcast dealt = new DealCardsBroadcast();
			dealt.playerCards = new ArrayList();
			for (int seat = 0; seat < table.seats.length; seat++) {
				if (inHand[seat]) {
					PlayerCards playerCards = new PlayerCards();
					playerCards.participantIndex = index(seat);
					playerCards.cards = seen(seat, holeCards[seat].length - count);
					dealt.playerCards.add(playerCards);
				}
			}
			send(watcher, dealt);
		}
	}

	/** The seat's cards from the given one on as the other players see them: face up or hidden. */
	private List seen(int seat, int from) {
		List cards = new ArrayList();
		for (int i = from; i < holeCards[seat].length; i++) {
			boolean up = faceUp != null && faceUp[seat] != null && faceUp[seat][i];
			cards.add(new Card(Byte.valueOf((byte) (up ? holeCards[seat][i] : -1))));
		}
		return cards;
	}

	/** Draw: after the first betting round each player in turn draws, then the second one ends the hand. */
	private void drawRound() {
		if (round == 1) {
			finish();
			return;
		}
		round++;
		setPhase(ALLOWING_CHANGE_CARDS);
		draw(handOrder(), 0);
	}

	/** The draw of each seat in order: a player is asked for his discards, the house stands pat. */
	private void draw(final List order, final int i) {
		if (i == order.size()) {
			cardsDealt();
			return;
		}
		final int seat = ((Integer) order.get(i)).intValue();
		Watcher watcher = table.seats[seat].sittingOut ? null : watcherOf(table.seats[seat].playerId);
		if (watcher == null) {
			draw(order, i + 1);
			return;
		}
		await(seat, watcher, new StartChangingCardsIndication(), new Answer() {
			public void answer(boolean yes, List discards) {
				change(seat, discards);
				draw(order, i + 1);
			}
		});
	}

	/** The discards go and as many new cards come: the player sees his new hand, the table how many he took. */
	private void change(int seat, List discards) {
		int taken = 0;
		for (Iterator it = discards == null ? Collections.EMPTY_LIST.iterator() : discards.iterator(); it.hasNext();) {
			int code = ((Card) it.next()).card.byteValue();
			for (int c = 0; c < holeCards[seat].length; c++) {
				if (holeCards[seat][c] == code) {
					holeCards[seat][c] = ((Integer) deck.remove(0)).intValue();
					taken++;
					break;
				}
			}
		}
		Watcher watcher = watcherOf(table.seats[seat].playerId);
		if (watcher != null) {
			CardsChangedIndication changed = new CardsChangedIndication();
			changed.cards = cards(holeCards[seat]);
			send(watcher, changed);
		}
		CardsChangedBroadcast drew = new CardsChangedBroadcast();
		drew.participantIndex = Byte.valueOf((byte) seat);
		drew.noOfNewCards = Byte.valueOf((byte) taken);
		broadcast(drew);
	}

	/** After the cards of a round: its betting, or the cards run out when nobody can bet. */
	private void cardsDealt() {
		setPhase(ALLOWING_BETTING);
		int playersWithChips = 0;
		for (int i = 0; i < inHand.length; i++) {
			if (inHand[i] && table.seats[i].stack > 0) {
				playersWithChips++;
			}
		}
		if (playersWithChips < 2) {
			// nobody left to bet: run the board out
			endRound();
		} else {
			nextTurn(next(table.button, true));
		}
	}

	/**
	 * Showdown: a player beaten by a hand that is shown (and not away) may muck his cards: he is
	 * asked, unless he mucks by himself; then the showdown goes on.
	 */
	private void askMucks() {
		mucked = new boolean[table.seats.length];
		long[] values = new long[inHand.length];
		long best = -1;
		for (int seat = 0; seat < inHand.length; seat++) {
			if (inHand[seat]) {
				values[seat] = Hands.best(holeCards[seat], boardCards(), table.gameType == 3);
				best = Math.max(best, values[seat]);
			}
		}
		List beaten = new ArrayList();
		for (Iterator it = handOrder().iterator(); it.hasNext();) {
			Integer seat = (Integer) it.next();
			if (inHand[seat.intValue()] && values[seat.intValue()] < best) {
				beaten.add(seat);
			}
		}
		muck(beaten, 0);
	}

	private void muck(final List beaten, final int i) {
		if (i == beaten.size()) {
			finish();
			return;
		}
		final int seat = ((Integer) beaten.get(i)).intValue();
		Watcher watcher = table.seats[seat].sittingOut ? null : watcherOf(table.seats[seat].playerId);
		if (watcher == null || watcher.autoMuck) {
			mucked[seat] = watcher != null;
			muck(beaten, i + 1);
			return;
		}
		setPhase(ALLOWING_MUCKING);
		MuckDecisionIndication ask = new MuckDecisionIndication();
		ask.decisionTime = Integer.valueOf(DECISION_SECONDS * 1000);
		await(seat, watcher, ask, new Answer() {
			public void answer(boolean yes, List detail) {
				mucked[seat] = yes;
				muck(beaten, i + 1);
			}
		});
	}

	/** The watcher to ask at a seat whose player posts his blinds (or antes) himself; null to post them at once. */
	private Watcher asks(int seat, boolean ante) {
		Watcher watcher = table.seats[seat].sittingOut ? null : watcherOf(table.seats[seat].playerId);
		if (watcher == null || (ante ? watcher.autoPayAntes : watcher.autoPostBlinds)) {
			return null;
		}
		return watcher;
	}

	/**
	 * Waits for the seat's answer to what it was just asked; the table sees whose turn it is. When
	 * the decision time passes, the answer is no.
	 */
	private void await(final int seat, Watcher watcher, ContextMessage question, Answer then) {
		NextPlayerBroadcast next = new NextPlayerBroadcast();
		next.participantIndex = Byte.valueOf((byte) seat);
		next.timeAllowed = Integer.valueOf(DECISION_SECONDS * 1000);
		next.availableTimeBank = Integer.valueOf(0);
		broadcast(next);
		send(watcher, question);
		asked = seat;
		answer = then;
		final int thisTurn = ++turn;
		later(new Runnable() {
			public void run() {
				if (turn == thisTurn) {
					answered(seat, false, null);
				}
			}
		}, DECISION_SECONDS + 2);
	}

	/** The answer of the seat that was asked goes on with the hand; any other is dropped. */
	private void answered(int seat, boolean yes, List detail) {
		if (seat < 0 || seat != asked || answer == null) {
			return;
		}
		Answer then = answer;
		asked = -1;
		answer = null;
		turn++;
		then.answer(yes, detail);
	}

	/** A player who does not post his blind or ante sits out, out of this hand. */
	private void sitOutOfHand(int seat) {
		inHand[seat] = false;
		table.seats[seat].sittingOut = true;
		broadcastParticipant(seat);
	}

	/** Too few players posted to play: what went in goes back, and the hand ends. */
	private void abandon() {
		for (int seat = 0; seat < handBets.length; seat++) {
			if (handBets[seat] > 0 && table.seats[seat] != null) {
				table.seats[seat].stack += handBets[seat];
			}
		}
		broadcast(new HandCompleteBroadcast());
		setPhase(BETWEEN_ROUND);
		handBets = new long[table.seats.length];
		roundBets = new long[table.seats.length];
		inHand = new boolean[table.seats.length];
		handRunning = false;
		for (int seat = 0; seat < table.seats.length; seat++) {
			if (table.seats[seat] != null) {
				addChipsAfterHand(seat);
				broadcastParticipant(seat);
			}
		}
		casino.tableChanged(table);
		scheduleHand();
	}

	/** The seats in the hand, clockwise from the one after the button. */
	private List handOrder() {
		List order = new ArrayList();
		for (int step = 1; step <= table.seats.length; step++) {
			int seat = (table.button + step) % table.seats.length;
			if (inHand[seat]) {
				order.add(Integer.valueOf(seat));
			}
		}
		return order;
	}

	private int[] boardCards() {
		int[] boardCards = new int[board.size()];
		for (int i = 0; i < boardCards.length; i++) {
			boardCards[i] = ((Integer) board.get(i)).intValue();
		}
		return boardCards;
	}

	private void postBlind(int seat, long amount) {
		long paid = take(seat, amount);
		BlindsPaidBroadcast blind = new BlindsPaidBroadcast();
		blind.participantIndex = Byte.valueOf((byte) seat);
		blind.allIn = Boolean.valueOf(table.seats[seat].stack == 0);
		blind.liveBet = credits(paid);
		blind.deadBet = credits(0);
		broadcast(blind);
	}

	/** Moves up to amount from the seat's stack into its bet; returns what moved. */
	private long take(int seat, long amount) {
		long paid = Math.min(amount, table.seats[seat].stack);
		table.seats[seat].stack -= paid;
		roundBets[seat] += paid;
		handBets[seat] += paid;
		return paid;
	}

	/** The next seat after from, clockwise; only seats in the hand (with chips) when inHandOnly. */
	private int next(int from, boolean inHandOnly) {
		int seats = table.seats.length;
		for (int step = 1; step <= seats; step++) {
			int seat = (from + step) % seats;
			if (inHandOnly ? inHand[seat] && table.seats[seat] != null && table.seats[seat].stack > 0 : inHand[seat]) {
				return seat;
			}
		}
		return -1;
	}

	private void nextTurn(int seat) {
		if (remaining() == 1) {
			finish();
			return;
		}
		if (seat < 0 || roundComplete()) {
			endRound();
			return;
		}
		toAct = seat;
		final int thisTurn = ++turn;
		NextPlayerBroadcast next = new NextPlayerBroadcast();
		next.participantIndex = Byte.valueOf((byte) seat);
		next.timeAllowed = Integer.valueOf(DECISION_SECONDS * 1000); // the client counts milliseconds
		next.availableTimeBank = Integer.valueOf(0);
		broadcast(next);
		offerPreActions(seat);
		final Casino.Seat actor = table.seats[seat];
		final long toCall = currentBet - roundBets[seat];
		Watcher watcher = actor.sittingOut ? null : watcherOf(actor.playerId);
		if (watcher == null) {
			// the house player (or a client that left or is away) checks or calls; at a tournament
			// table it goes all in when it has less than ten big blinds
			final boolean push = table.tournament && actor.stack < table.bigBlind * 10;
			later(new Runnable() {
				public void run() {
					if (turn == thisTurn) {
						act(toAct, push ? 4 : toCall > 0 ? 1 : 0, push ? Long.MAX_VALUE : 0);
					}
				}
			}, 1);
			return;
		}
		final int ticked = preAction(autoActions[seat], toCall);
		autoActions[seat] = -1;
		if (ticked >= 0) {
			StandinServer.log(actor.nick + " at " + table.name + " acts by the pre-action he ticked");
			later(new Runnable() {
				public void run() {
					if (turn == thisTurn) {
						act(toAct, ticked, 0);
					}
				}
			}, 1);
			return;
		}
		PlayerTurnIndication indication = new PlayerTurnIndication();
		indication.callAmount = credits(Math.min(toCall, actor.stack));
		indication.minBetOrRaise = credits(Math.min(currentBet + lastRaise, roundBets[seat] + actor.stack));
		indication.maxBetOrRaise = credits(maxBetTo(seat));
		indication.options = new ArrayList();
		indication.options.add(new BettingAction(2));
		if (toCall > 0) {
			indication.options.add(new BettingAction(1));
			if (actor.stack > toCall) {
				indication.options.add(new BettingAction(4));
			}
		} else {
			indication.options.add(new BettingAction(0));
			indication.options.add(new BettingAction(3));
		}
		indication.timeAllowed = Integer.valueOf(DECISION_SECONDS * 1000);
		indication.availableTimeBank = Integer.valueOf(0);
		indication.currentBet = credits(roundBets[seat]);
		send(watcher, indication);
		later(new Runnable() {
			public void run() {
				if (turn == thisTurn) {
					act(toAct, toCall > 0 ? 2 : 0, 0);
				}
			}
		}, DECISION_SECONDS + 2);
	}

	/**
	 * Offers the clients in the hand that wait for their turn the pre-actions that fit the bet they
	 * face (fold, call, call any; or check/fold, check, call any), with the one each ticked if it
	 * still fits.
	 */
	private void offerPreActions(int toActSeat) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Watcher watcher = (Watcher) it.next();
			int seat = seatOf(watcher.player);
			if (seat < 0 || seat == toActSeat || !inHand[seat] || table.seats[seat].stack == 0) {
				continue;
			}
			int[] codes = currentBet > roundBets[seat] ? new int[] {0, 2, 4} : new int[] {1, 3, 4};
			AutoInTurnOptionsIndication offer = new AutoInTurnOptionsIndication();
			offer.options = new ArrayList();
			boolean ticked = false;
			for (int i = 0; i < codes.length; i++) {
				offer.options.add(new AutoInTurnOption(codes[i]));
				ticked |= codes[i] == autoActions[seat];
			}
			if (!ticked) {
				autoActions[seat] = -1;
			}
			offer.currentSelection = ticked ? new AutoInTurnOption(autoActions[seat]) : null;
			send(watcher, offer);
		}
	}

	/**
	 * The decision a ticked pre-action makes with toCall to call (0 check, 1 call, 2 fold), or -1
	 * when none is ticked or it no longer fits (check when there is a bet).
	 */
	private static int preAction(int ticked, long toCall) {
		switch (ticked) {
		case 0: // fold
			return 2;
		case 1: // check or fold
			return toCall > 0 ? 2 : 0;
		case 2: // call
		case 4: // call any
			return toCall > 0 ? 1 : 0;
		case 3: // check
			return toCall > 0 ? -1 : 0;
		default:
			return -1;
		}
	}

	/** The most a seat may bet or raise to: its stack (no limit) or the pot after calling (pot limit). */
	private long maxBetTo(int seat) {
		long all = roundBets[seat] + table.seats[seat].stack;
		if (table.bettingType == 0) {
			// fixed limit: a bet or raise of the small bet
			return Math.min(all, currentBet + table.bigBlind);
		}
		if (table.bettingType != 2) {
			return all;
		}
		long pot = 0;
		for (int i = 0; i < handBets.length; i++) {
			pot += handBets[i];
		}
		long toCall = currentBet - roundBets[seat];
		return Math.min(all, currentBet + pot + toCall);
	}

	/** A decision of the seat to act: 0 check, 1 call, 2 fold, 3 bet, 4 raise (amounts bet "to"). */
	private void act(int seat, int action, long amount) {
		turn++;
		acted[seat] = true;
		long staked = 0;
		int shown = action;
		if (action == 2) {
			inHand[seat] = false;
		} else if (action == 3 || action == 4) {
			long to = Math.min(Math.max(currentBet + lastRaise, amount), maxBetTo(seat));
			staked = take(seat, to - roundBets[seat]);
			if (roundBets[seat] > currentBet) {
				lastRaise = Math.max(lastRaise, roundBets[seat] - currentBet);
				currentBet = roundBets[seat];
				for (int i = 0; i < acted.length; i++) {
					acted[i] = i == seat;
				}
			}
		} else if (currentBet > roundBets[seat]) {
			staked = take(seat, currentBet - roundBets[seat]);
			shown = 1;
		} else {
			shown = 0;
		}
		BettingActionBroadcast broadcast = new BettingActionBroadcast();
		broadcast.participantIndex = Byte.valueOf((byte) seat);
		broadcast.option = new BettingAction(shown);
		broadcast.staked = credits(staked);
		broadcast(broadcast);
		nextTurn(next(seat, true));
	}

	/** A player leaving mid-hand folds, in turn or not. */
	private void fold(int seat) {
		if (seat == toAct) {
			act(seat, 2, 0);
			return;
		}
		inHand[seat] = false;
		BettingActionBroadcast folded = new BettingActionBroadcast();
		folded.participantIndex = Byte.valueOf((byte) seat);
		folded.option = new BettingAction(2);
		folded.staked = credits(0);
		broadcast(folded);
		if (remaining() == 1) {
			turn++;
			finish();
		}
	}

	private int remaining() {
		int count = 0;
		for (int i = 0; i < inHand.length; i++) {
			if (inHand[i]) {
				count++;
			}
		}
		return count;
	}

	/** Every player still in with chips has acted and matched the bet. */
	private boolean roundComplete() {
		for (int i = 0; i < inHand.length; i++) {
			if (inHand[i] && table.seats[i].stack > 0) {
				if (!acted[i] || roundBets[i] < currentBet) {
					return false;
				}
			}
		}
		return true;
	}

	private void endRound() {
		toAct = -1;
		UncalledBetInfo uncalled = null;
		for (int i = 0; i < handBets.length && uncalled == null; i++) {
			uncalled = returnUncalled(i);
		}
		broadcastPots(uncalled);
		for (int i = 0; i < roundBets.length; i++) {
			roundBets[i] = 0;
			acted[i] = false;
		}
		currentBet = 0;
		lastRaise = table.bigBlind;
		if (table.gameType == DRAW) {
			drawRound();
			return;
		}
		if (table.gameType == STUD) {
			street();
			return;
		}
		if (round == 3) {
			finish();
			return;
		}
		round++;
		setPhase(DEALING_COMMUNITY_CARDS);
		CommunityCardsBroadcast community = new CommunityCardsBroadcast();
		int[] dealt = new int[round == 1 ? 3 : 1];
		for (int i = 0; i < dealt.length; i++) {
			dealt[i] = ((Integer) deck.remove(0)).intValue();
			board.add(Integer.valueOf(dealt[i]));
		}
		community.cards = cards(dealt);
		broadcast(community);
		cardsDealt();
	}

	/**
	 * The pots, with the part of a bet nobody called going back when uncalled is not null: the main
	 * pot, then a side pot for each level above an all-in, as finish pays them; each pot holds the
	 * bets of the players still in and the dead bets of those who folded.
	 */
	private void broadcastPots(UncalledBetInfo uncalled) {
		PotUpdateBroadcast update = new PotUpdateBroadcast();
		update.pots = new ArrayList();
		long[] left = handBets.clone();
		for (long level = nextLevel(left); level != Long.MAX_VALUE; level = nextLevel(left)) {
			Pot pot = new Pot();
			pot.potContributors = new ArrayList();
			pot.deadBets = new ArrayList();
			long total = 0;
			boolean last = lastLevel(left, level);
			for (int i = 0; i < left.length; i++) {
				long part = last && !inHand[i] ? left[i] : Math.min(level, left[i]);
				if (part > 0) {
					left[i] -= part;
					total += part;
					ParticipantAmount bet = new ParticipantAmount();
					bet.participantIndex = index(i);
					bet.amount = credits(part);
					(inHand[i] ? pot.potContributors : pot.deadBets).add(bet);
				}
			}
			pot.totalAmount = credits(total);
			pot.rakeAmount = credits(0);
			pot.mainPot = Boolean.valueOf(update.pots.isEmpty());
			update.pots.add(pot);
		}
		update.uncalledBetInfo = uncalled;
		pots = update.pots;
		broadcast(update);
	}

	/** The smallest bet still left of a player in the hand: the next pot's level; Long.MAX_VALUE when none is left. */
	private long nextLevel(long[] left) {
		long level = Long.MAX_VALUE;
		for (int i = 0; i < left.length; i++) {
			if (inHand[i] && left[i] > 0) {
				level = Math.min(level, left[i]);
			}
		}
		return level;
	}

	/** Whether no live bet reaches above this level: a folded player's bet above it goes whole into its pot. */
	private boolean lastLevel(long[] left, long level) {
		for (int i = 0; i < left.length; i++) {
			if (inHand[i] && left[i] > level) {
				return false;
			}
		}
		return true;
	}

	/** The part of a player's bet that no other bet matched goes back to him; null when there is none. */
	private UncalledBetInfo returnUncalled(int seat) {
		long called = 0;
		for (int i = 0; i < handBets.length; i++) {
			if (i != seat) {
				called = Math.max(called, handBets[i]);
			}
		}
		long back = handBets[seat] - called;
		if (!inHand[seat] || back <= 0) {
			return null;
		}
		handBets[seat] -= back;
		table.seats[seat].stack += back;
		UncalledBetInfo uncalled = new UncalledBetInfo();
		uncalled.participantIndex = index(seat);
		uncalled.amount = credits(back);
		return uncalled;
	}

	/** Pays the pots (side pots by contribution level) and ends the hand. */
	private void finish() {
		toAct = -1;
		if (remaining() > 1 && mucked == null) {
			askMucks();
			return;
		}
		boolean showdown = remaining() > 1;
		long[] values = new long[inHand.length];
		int[] boardCards = new int[board.size()];
		for (int i = 0; i < boardCards.length; i++) {
			boardCards[i] = ((Integer) board.get(i)).intValue();
		}
		if (showdown) {
			setPhase(SHOWDOWN);
			for (int seat = 0; seat < inHand.length; seat++) {
				if (inHand[seat]) {
					values[seat] = Hands.best(holeCards[seat], boardCards, table.gameType == 3);
					PlayerHand shown = new PlayerHand();
					shown.participantIndex = index(seat);
					shown.handEval = new Hand();
					shown.handEval.pocketCards = mucked[seat] ? hidden(holeCards[seat].length) : cards(holeCards[seat]);
					shown.handEval.mucked = Boolean.valueOf(mucked[seat]);
					HandEvaluationBroadcast evaluation = new HandEvaluationBroadcast();
					evaluation.playerHandEval = shown;
					broadcast(evaluation);
					if (mucked[seat]) {
						MuckDecisionBroadcast muck = new MuckDecisionBroadcast();
						muck.participantIndex = Byte.valueOf((byte) seat);
						broadcast(muck);
					}
				}
			}
		} else {
			// the last bettor takes back what nobody called; the pot holds this round's bets too
			broadcastPots(returnUncalled(next(-1, false)));
		}
		ResultBroadcast result = new ResultBroadcast();
		result.results = new ArrayList();
		result.totalRake = credits(0);
		long[] left = handBets.clone();
		long[] won = new long[left.length];
		int potIndex = 0;
		for (long level = nextLevel(left); level != Long.MAX_VALUE; level = nextLevel(left)) {
			long amount = 0;
			List eligible = new ArrayList();
			boolean last = lastLevel(left, level);
			for (int i = 0; i < left.length; i++) {
				long part = last && !inHand[i] ? left[i] : Math.min(level, left[i]);
				amount += part;
				left[i] -= part;
				if (inHand[i] && part == level) {
					eligible.add(Integer.valueOf(i));
				}
			}
			long best = -1;
			for (Iterator it = eligible.iterator(); it.hasNext();) {
				best = Math.max(best, values[((Integer) it.next()).intValue()]);
			}
			List winners = new ArrayList();
			for (Iterator it = eligible.iterator(); it.hasNext();) {
				Integer seat = (Integer) it.next();
				if (values[seat.intValue()] == best) {
					winners.add(seat);
				}
			}
			for (int w = 0; w < winners.size(); w++) {
				int seat = ((Integer) winners.get(w)).intValue();
				long share = amount / winners.size() + (w == 0 ? amount % winners.size() : 0);
				table.seats[seat].stack += share;
				won[seat] += share;
				PotWinnerData data = new PotWinnerData();
				data.participantIndex = Byte.valueOf((byte) seat);
				data.potIndex = Integer.valueOf(potIndex);
				data.winAmount = credits(share);
				data.potType = new PotType(0);
				data.isSplitPot = Boolean.valueOf(winners.size() > 1);
				result.results.add(data);
			}
			potIndex++;
		}
		// what no player still in could win (a folded player's bet above every all-in) goes back
		for (int i = 0; i < left.length; i++) {
			if (left[i] > 0 && table.seats[i] != null) {
				table.seats[i].stack += left[i];
			}
		}
		recordHand(boardCards, won, left);
		broadcast(result);
		// the client shows the showdown and replays the pot awards before the hand-complete message
		// clears its table: the hand's end takes that long
		later(new Runnable() {
			public void run() {
				completeHand();
			}
		}, 2 + potIndex);
	}

	/** The hand is over: the seats' stacks after the pots, and the next hand. */
	private void completeHand() {
		broadcast(new HandCompleteBroadcast());
		mucked = null;
		pots = new ArrayList();
		setPhase(BETWEEN_ROUND);
		handBets = new long[table.seats.length];
		roundBets = new long[table.seats.length];
		inHand = new boolean[table.seats.length];
		board.clear();
		handRunning = false;
		// every seat's stack after the pots: the client's table model takes the winnings from these
		// (ResultBroadcast only shows them); a busted player sits out
		for (int seat = 0; seat < table.seats.length; seat++) {
			if (table.seats[seat] != null) {
				addChipsAfterHand(seat);
				table.seats[seat].sittingOut |= table.seats[seat].stack == 0;
				broadcastParticipant(seat);
				Watcher owner = watcherOf(table.seats[seat].playerId);
				// a client that lost his stack in this hand at a cash table keeps his seat to buy chips again
				if (table.seats[seat].stack == 0 && holeCards[seat] != null && table.rules == null && owner != null
						&& funds(owner.player) >= table.minBuyIn()) {
					reserveFor(owner, seat);
				}
			}
		}
		casino.tableChanged(table);
		if (table.rules != null && !table.rules.handFinished(this)) {
			return;
		}
		if (activeSeats().size() >= 2) {
			handRunning = true;
			later(new Runnable() {
				public void run() {
					startHand();
				}
			}, 2);
		}
	}

	/** Each player's line of the hand, for the hand history of the web side. */
	private void recordHand(int[] boardCards, long[] won, long[] left) {
		for (int seat = 0; seat < holeCards.length; seat++) {
			Casino.Player player = table.seats[seat] == null ? null : casino.player(table.seats[seat].playerId);
			if (holeCards[seat] != null && player != null) {
				long net = won[seat] + left[seat] - handBets[seat];
				player.hands.add("Hand " + handId() + " at " + table.name + ": " + cardText(holeCards[seat]) + ", board "
						+ cardText(boardCards) + ", net " + (net < 0 ? "-" : "+") + Math.abs(net) / 100 + "."
						+ String.format("%02d", Math.abs(net) % 100));
			}
		}
	}

	/** Cards as the client's hand history writes them, e.g. "[As, Td]" (code = rank * 4 + suit). */
	private static String cardText(int[] codes) {
		StringBuilder text = new StringBuilder("[");
		for (int i = 0; i < codes.length; i++) {
			text.append(i > 0 ? ", " : "").append("A23456789TJQK".charAt(codes[i] / 4)).append("hcds".charAt(codes[i] % 4));
		}
		return text.append("]").toString();
	}

	private void setPhase(int newPhase) {
		GameStateTransitionBroadcast transition = new GameStateTransitionBroadcast();
		transition.oldState = new GameStateType(phase);
		transition.newState = new GameStateType(newPhase);
		phase = newPhase;
		broadcast(transition);
	}

	/** The player's money for this table: play money or real money. */
	private long funds(Casino.Player player) {
		return table.playMoney ? player.playBalance : player.balance;
	}

	private void pay(Casino.Player player, long amount) {
		if (table.playMoney) {
			player.playBalance += amount;
		} else {
			player.balance += amount;
		}
	}

	private int freeSeat() {
		for (int i = 0; i < table.seats.length; i++) {
			if (table.seats[i] == null) {
				return i;
			}
		}
		return -1;
	}

	private int seatOf(Casino.Player player) {
		for (int i = 0; i < table.seats.length; i++) {
			if (table.seats[i] != null && table.seats[i].playerId == player.id) {
				return i;
			}
		}
		return -1;
	}

	private Watcher watcherOf(int playerId) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Watcher watcher = (Watcher) it.next();
			if (watcher.player.id == playerId) {
				return watcher;
			}
		}
		return null;
	}

	private String handId() {
		return table.id + "-" + handNumber;
	}

	private ReserveChipsOptions buyInOptions(Casino.Player player) {
		ReserveChipsOptions options = new ReserveChipsOptions();
		options.accountBalance = credits(funds(player));
		options.minBuyIn = credits(table.minBuyIn());
		options.minBuyAdjustment = new MinBuyInAdjustmentType(0);
		options.maxBuyIn = credits(Math.max(0, Math.min(maxBuyIn(player), funds(player))));
		options.maxBuyAdjustment = new MaxBuyInAdjustmentType(0);
		return options;
	}

	/** The most the player may buy: the table's maximum buy-in, less the stack (and chips bought) of his seat. */
	private long maxBuyIn(Casino.Player player) {
		int seat = seatOf(player);
		return table.maxBuyIn() - (seat < 0 ? 0 : table.seats[seat].stack + table.seats[seat].chipsAfterHand);
	}

	private void broadcastParticipant(int seat) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			Watcher watcher = (Watcher) it.next();
			ParticipantInfoUpdateBroadcast update = new ParticipantInfoUpdateBroadcast();
			update.index = Byte.valueOf((byte) seat);
			update.playerInfo = participant(seat, watcher);
			send(watcher, update);
		}
	}

	/** The whole table as one watcher sees it. */
	private GameStateIndication gameState(Watcher watcher) {
		GameState state = new GameState();
		state.participantInfoList = new ArrayList();
		for (int seat = 0; seat < table.seats.length; seat++) {
			if (table.seats[seat] != null) {
				state.participantInfoList.add(participant(seat, watcher));
			}
		}
		state.currentHandId = handId();
		int[] boardCards = new int[board.size()];
		for (int i = 0; i < boardCards.length; i++) {
			boardCards[i] = ((Integer) board.get(i)).intValue();
		}
		state.communityCards = cards(boardCards);
		state.pots = pots;
		state.currentPlayerIndex = Integer.valueOf(toAct);
		state.dealerButtonIndex = Integer.valueOf(table.button);
		state.state = new GameStateType(phase);
		state.properties = properties();
		PrivatePlayerInfo own = new PrivatePlayerInfo();
		int seat = seatOf(watcher.player);
		own.nickname = seat >= 0 ? watcher.player.nick : null;
		own.userId = userId(watcher.player.id);
		own.seatId = Byte.valueOf((byte) seat);
		if (seat >= 0 && handRunning && inHand != null && inHand[seat] && holeCards[seat] != null) {
			own.pocketCards = cards(holeCards[seat]);
		}
		state.privatePlayerInfo = own;
		state.bettingRound = new BettingRound(round);
		state.totalTimeAllowed = Integer.valueOf(DECISION_SECONDS);
		state.remainingTimeAllowed = Integer.valueOf(DECISION_SECONDS);
		state.totalTimeBank = Integer.valueOf(0);
		state.serverVersion = "stand-in";
		GameStateIndication indication = new GameStateIndication();
		indication.setGameState(state);
		return indication;
	}

	private GameProperties properties() {
		GameProperties properties = new GameProperties();
		properties.monetaryType = new MonetaryType(table.playMoney ? 1 : 0);
		properties.currency = new Currency(0);
		properties.gameType = new GameType(table.gameType);
		properties.gameSpeed = new GameSpeed(0);
		properties.bettingType = new BettingType(table.bettingType);
		properties.gameContexts = new ArrayList();
		if (!table.tournament) {
			properties.gameContexts.add(cashGameContext());
		}
		properties.name = table.name;
		properties.noOfSeats = Integer.valueOf(table.seats.length);
		properties.minPlayers = Integer.valueOf(2);
		properties.maxPlayers = Integer.valueOf(table.seats.length);
		properties.moderated = Boolean.FALSE;
		properties.minBuyIn = credits(table.minBuyIn());
		properties.maxBuyIn = credits(table.maxBuyIn());
		properties.smallestChip = credits(1);
		properties.smallBet = credits(table.bigBlind);
		if (table.ante > 0) {
			properties.anteAmount = credits(table.ante);
		}
		properties.smallBlindFactor = Integer.valueOf((int) (table.smallBlind * 100 / table.bigBlind));
		properties.bigBlindFactor = Integer.valueOf(100);
		properties.disconnectProtection = Boolean.FALSE;
		properties.ipValidation = Boolean.FALSE;
		properties.fraudValidation = Boolean.FALSE;
		properties.tableId = new TableId();
		properties.tableId.id = String.valueOf(table.id);
		return properties;
	}

	/** Game context 5 marks a cash game; the class takes its code only from the wire. */
	private static GameContext cashGameContext() {
		GameContext context = new GameContext();
		try {
			context.readFrom(new DataInputStream(new ByteArrayInputStream(new byte[] {5})));
		} catch (IOException cannotHappen) {
			throw new IllegalStateException(cannotHappen);
		}
		return context;
	}

	private ParticipantInfo participant(int seat, Watcher watcher) {
		Casino.Seat player = table.seats[seat];
		ParticipantInfo info = new ParticipantInfo();
		info.index = Byte.valueOf((byte) seat);
		if (handRunning && inHand != null && inHand[seat] && holeCards[seat] != null) {
			info.hand = new Hand();
			info.hand.pocketCards = player.playerId == watcher.player.id ? cards(holeCards[seat]) : seen(seat, 0);
			info.hand.mucked = Boolean.FALSE;
		}
		info.stack = credits(player.stack);
		info.bet = credits(roundBets == null ? 0 : roundBets[seat]);
		PlayerState state = new PlayerState();
		state.skippingBlindState = new SkippingBlindState(0);
		state.sittingState = new CashTable(player.sittingOut ? 4 : 2); // 2 sitting in, 4 sitting out
		state.bettingState = new BettingState(handRunning && inHand != null && !inHand[seat] ? 3 : 0);
		state.awayState = new AwayState(0);
		state.blindsState = new BlindsState(0);
		state.connectionState = new ConnectionState(0);
		state.playingHistoryState = new PlayingHistoryState(player.sittingOut ? 0 : 1);
		info.playerState = state;
		info.nickname = player.nick;
		info.userId = userId(player.playerId);
		info.seatedTime = Long.valueOf(0);
		return info;
	}

	private static UserId userId(long id) {
		UserId userId = new UserId();
		userId.id = Long.valueOf(id);
		return userId;
	}

	private static ParticipantIndex index(int seat) {
		ParticipantIndex index = new ParticipantIndex();
		index.index = Byte.valueOf((byte) seat);
		return index;
	}

	private static Credits credits(long amount) {
		return new Credits(Long.valueOf(amount));
	}

	private static List cards(int[] codes) {
		List cards = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			cards.add(new Card(Byte.valueOf((byte) codes[i])));
		}
		return cards;
	}

	private static List hidden(int count) {
		List cards = new ArrayList();
		for (int i = 0; i < count; i++) {
			cards.add(new Card(Byte.valueOf((byte) -1)));
		}
		return cards;
	}

	private void broadcast(ContextMessage message) {
		for (Iterator it = watchers.iterator(); it.hasNext();) {
			send((Watcher) it.next(), message);
		}
	}

	private void send(Watcher watcher, ContextMessage message) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			message.write(new DataOutputStream(bytes));
		} catch (IOException cannotHappen) {
			throw new IllegalStateException(cannotHappen);
		}
		// a pool's table speaks its table messages wrapped, beside the pool's records
		watcher.domain.sendToContainer(table.id, table.pool == null ? bytes.toByteArray()
				: Wrapper.TABLE_LEGACY_WRAPPER.transform(bytes.toByteArray()));
	}
}
