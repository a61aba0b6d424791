/*
 * Keeps the overlay's pot, rake and hand-ranking texts in step with the table. The constructor
 * registers this object as a table and hand-context listener and a PresenterForwarder as the game
 * listener; the hand-evaluator listener on the client seat's player is added in
 * onVisibilityChanged and moved in changeSeat. Each event is routed to updatePot, updateRake,
 * updateHandRanking or updateHandOver, and each of these reads current table state and pushes
 * strings and flags to the view. The handOver field is shared: during an all-in sequence the hand
 * texts are cleared and evaluator updates are skipped.
 */
package table.overlay;

import app.client.settings.DisplaySettings;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.HandEvaluatorEvent;
import app.events2.HandEvaluatorListener;
import app.events2.HandEvaluatorType;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.table.Player;
import app.table.Table;
import app.view.PanelController;
import poker.HandDescription;
import poker.game.GamePhase;
import seating.SeatId;
import table.TableContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 
 * This class reacts to messages from the seat and the game.
 */
public class TableInfoPresenter extends PanelController implements HandEvaluatorListener, HandEventListener, ClientStatusListener
{
	/**
	 * Phases in which the total pot may be shown; isActionAllowed checks membership.
	 */
	private final static List BETTING_ACTIONS = Collections.unmodifiableList(Arrays.asList(new GamePhase[] { GamePhase.ALLOWING_BETTING, GamePhase.ALLOWING_BLINDS,
			GamePhase.ALLOWING_MUCKING, GamePhase.ALLOWING_ANTES, GamePhase.DEALING_CARDS }));

	// Infrastructure
	private final TableContext table;
	private final DisplaySettings settings;
	private TableInfoView view;
	/**
	 * Refreshed on each updateHandOver; true while the table reports an all-in sequence in
	 * progress.
	 */
	private boolean handOver;
	/**
	 * Turns antes, blinds, bring-ins, uncalled bets, player actions and phase changes into
	 * updatePot calls, and onDispose into unregisterListeners.
	 */
	private final PresenterForwarder listener;


	/**
	 * Table, hand and game listeners are registered at construction, but the client seat's player
	 * listener is added only in onVisibilityChanged.
	 */
	public TableInfoPresenter(TableContext table, DisplaySettings settings)
	{
		super(table.getMessageFormatter());
		this.table = table;
		this.settings = settings;
		this.handOver = false;
		this.listener = new PresenterForwarder(this);
		registerListeners();
	}


	/**
	 * Must be called before onVisibilityChanged or the first event, because every update method calls view
	 * directly.
	 */
	void setView(TableInfoView view)
	{
		// This view can be both a StateListener and a TableInfoView.
		super.setListener(view);
		this.view = view;
	}


	void registerListeners()
	{
		Table t = table.getTable();
		
		t.addTableListener(this);
		t.getHandContext().addListener(this);
		t.addGameListener(listener);
	}


	/**
	 * Undoes registerListeners and onVisibilityChanged. The seat listener is removed only when the client
	 * seat is valid.
	 */
	public void unregisterListeners()
	{
		Table t = table.getTable();

		t.removeTableListener(this);
		t.getHandContext().removeListener(this);
		t.removeGameListener(listener);
		// Uses the client seat index as it is now, so it removes the listener from the player at
		// that seat.
		removeSeatListener(t.getHandContext().getSeatIndex(), t);
	}


	@Override
	public void onVisibilityChanged()
	{
		Table t = table.getTable();

		// Refreshes all four areas so the view matches the table at once. updateHandOver runs
		// after updateHandRanking, so during an all-in sequence it clears the ranking texts that
		// were just set.
		addSeatListener(t.getHandContext().getSeatIndex(), t);
		updatePot();
		updateRake();
		updateHandRanking();
		updateHandOver();
		setVisible(true);
	}


	public boolean canBetNow()
	{
		Table t = table.getTable();

		return t.isInPlay();
	}


	/*
	 * @see HandEventListener#onHandEvent(HandEvent)
	 */
	public void onHandEvent(HandEvent event)
	{
		// POT_UPDATED and DEAD_BET_ON_TABLE_UPDATED both lead to updatePot; any other type is
		// ignored.
		if (event.getType() == HandEventType.RAKE)
		{
			updateRake();
		}
		else if (event.getType() == HandEventType.POT_UPDATED)
		{
			updatePot();
		}
		else if (event.getType() == HandEventType.DEAD_BET_ON_TABLE_UPDATED)
		{
			updatePot();
		}
		else if (event.getType() == HandEventType.ALL_IN_SEQUENCE_IN_PROGRESS)
		{
			updateHandOver();
		}
	}


	/*
	 * @see app.events2.ClientStatusListener#onClientStatus(app.events2.ClientEvent)
	 */
	public void onClientStatus(ClientEvent event)
	{
		if (event.getType() == ClientStatusType.CLIENT_SEAT_INDEX)
		{
			// The event's first argument is the previous seat and the second is the new seat.
			SeatId old = (SeatId) event.getArgs()[0];
			SeatId now = (SeatId) event.getArgs()[1];
			
			changeSeat(old, now);
		}
	}


	private void changeSeat(SeatId old, SeatId now)
	{
		Table t = table.getTable();
		
		// The old player is released only for a valid old seat, and addSeatListener likewise skips
		// an invalid new seat.
		if (old.isValid())
		{
			t.getSeat(old).getPlayer().removeHandEvaluatorListener(this);
		}
		addSeatListener(now, t);
	}


	private void addSeatListener(SeatId you, Table t)
	{
		if (you.isValid())
		{
			t.getSeat(you).getPlayer().addHandEvaluatorListener(this);
		}
	}


	private void removeSeatListener(SeatId you, Table t)
	{
		if (you.isValid())
		{
			t.getSeat(you).getPlayer().removeHandEvaluatorListener(this);
		}
	}


	/**
	 * @see HandEvaluatorListener#onHandEvaluatorChanged(HandEvaluatorEvent)
	 */
	public void onHandEvaluatorChanged(HandEvaluatorEvent event)
	{
		// Recomputed first so the early return below sees the current all-in state; while it
		// holds, the cleared texts stay cleared.
		updateHandOver();

		if (handOver)
		{
			return;
		}

		// High and low evaluator events both trigger a full refresh of both texts; other types
		// only update the hand-over state.
		if (event.getType() == HandEvaluatorType.HAND_EVAL_HIGH)
		{
			updateHandRanking();
		}
		else if (event.getType() == HandEvaluatorType.HAND_EVAL_LO)
		{
			updateHandRanking();
		}
	}


	private void updateHandRanking()
	{
		Table t = table.getTable();

		// -------------------------------------------------------------------------
		// According to evaluators
		// -------------------------------------------------------------------------
		Player hero = t.getSeat(t.getHandContext().getSeatIndex()).getPlayer();
		String textH;

		// A null type or the shared HandDescription.instance counts as no ranking and yields an
		// empty string.
		if (hero.getHandEvalHighType() != null && hero.getHandEvalHighType() != HandDescription.instance)
		{
			textH = hero.getHandEvalHighType().toString();
		}
		else
		{
			textH = "";
		}

		String textL;

		if (hero.getHandEvalLowType() != null && hero.getHandEvalLowType() != HandDescription.instance)
		{
			textL = hero.getHandEvalLowType().toString();
		}
		else
		{
			textL = "";
		}

		// -------------------------------------------------------------------------
		// After special-casing
		// -------------------------------------------------------------------------
		if (t.getVariant().getGameType().isSplitPot() && !textH.equals(""))
		{
			// this is a split game
			if (textL == null || textL.equals(""))
			{
				// In a split-pot game with a high ranking but no low one, the low text becomes "-"
				// so a low row is still shown; for example, high "Two Pair" with low "" gives low
				// "-".
				textL = "-";
			}
		}

		// -------------------------------------------------------------------------
		// Update view
		// -------------------------------------------------------------------------
		boolean h1 = !textL.equals("");
		// The flag is true when any low text exists, which tells the view to use the high-hand
		// label; a non-split game with only a high ranking passes false and an empty low text.
		view.setHighHand(textH, h1);
		view.setLowHand(textL);
	}


	final void updatePot()
	{
		Table t = table.getTable();
		// The rake-in-pots setting is passed to computeTotalPot as its flag.
		boolean compact = settings.getIncludeRakeInPots();

		// The pot text is formatted and sent even when it will be hidden.
		view.setPot(t.computeTotalPot(compact).format(), shouldShowPot(t));
	}


	boolean shouldShowPot(Table t)
	{
		// The total pot is shown only during the listed phases.
		return isActionAllowed(t.getHandPhase()) && (t.hasMultiplePots() || t.hasHigherBet());
	}


	private boolean isActionAllowed(GamePhase phase)
	{
		// Uses List.contains, so a null phase simply yields false.
		return BETTING_ACTIONS.contains(phase);
	}


	private void updateRake()
	{
		Table t = table.getTable();

		String raked = t.getEffectivePot().format();
		// The rake is shown only for non-play-money games with more than one player; its text is
		// still updated when hidden.
		boolean rakeVisible = !t.getVariant().getMonetaryType().isPlayMoney() && (t.getPlayers().size() > 1);
		view.setRake(raked, rakeVisible);
	}


	private void updateHandOver()
	{
		// Read from the table on every call, so an event that ends the all-in sequence makes this
		// false.
		handOver = (table.getTable().isAllInSequenceInProgress());

		// Ending the all-in sequence restores nothing here; texts return on the next evaluator
		// change or on onVisibilityChanged.
		if (handOver)
		{
			view.setHighHand("", false);
			view.setLowHand("");
		}
	}
}
