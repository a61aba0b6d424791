/*
 * Holds the state of one poker table for a client: ten seats, community cards, pots, dead bets,
 * dealer button, blinds, hand id and phase, plus flags for opening, pending start and all-in
 * sequences. Many setters that change hand state call fireEvent, which hands a new HandEvent to
 * each HandEventListener added through addTableListener. Tournament callbacks take a separate
 * path: gameHolder broadcasts calls on its proxy to every added TournamentActionListener and,
 * after the first addObserver, to the observer registry, while gameListener is attached to a
 * Tournament to forward its events into that proxy. The client's own seat comes from the
 * ClientInfo hand context, so getClientPlayer, getClientSeat and getCallAmount all depend on its
 * seat index.
 */
package app.table;

import activity.ActivityType;
import app.bugreport.ReportManager;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.events2.ListenerRegistry;
import app.job.GameType;
import app.job.SessionId;
import app.payout.PayoutUtils;
import credits.Credits;
import credits.CreditsFactory;
import app.tournament.TournamentActionListener;
import observer.ObserverRegistry;
import observer.TableObserver;
import poker.CardList;
import poker.game.GamePhase;
import poker.game.Pot;
import proxy.broadcast.ProxyBroadcaster;
import seating.SeatId;
import seating.SeatState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.SortedSet;

import javax.swing.event.EventListenerList;

public class Table
{
	private long   tableId;
	/**
	 * Starts at -1 from the constructor and is changed only by setActiveSeat, which applies no
	 * range check.
	 */
	private int activeSeat;
	private String		tableName   = "";
	private String		label;
	private String		handId;
	/**
	 * Always ten Seat objects, created once in the constructor and never replaced; the loops that
	 * hard-code 10 rely on this length, whatever maxSeats says.
	 */
	private Seat[]		seats;
	/**
	 * Capacity used only by hasOpenSeat; it defaults to 10 and setMaxSeats can lower it without
	 * changing the seats array.
	 */
	private int			maxSeats;

	private CardList	communityCards;
	private List pots;
	private SeatBalances deadBets;
	private SeatId dealerButton;
	/**
	 * Calls made on this broadcaster's proxy fan out to each added TournamentActionListener,
	 * including the observer registry once addObserver has registered it.
	 */
	private final ProxyBroadcaster gameHolder	= ProxyBroadcaster.create(TournamentActionListener.class);
	/**
	 * One forwarder instance per table, so removeGameListener(Tournament) detaches the same object
	 * that addGameListener(Tournament) attached.
	 */
	private final TournamentEventForwarder gameListener;

	private ClientInfo	handContext;
	private Credits		minimumBet;
	protected AbstractTable			variant;
	private int			handNumber;
	private Credits		smallBlind;
	private Credits		bigBlind;
	private List activeSeats;
	/**
	 * Created lazily by the first add, remove or fire; the field is typed as EventListenerList but
	 * every assignment stores a ListenerRegistry.
	 */
	private EventListenerList	listeners;
	private boolean			opened      = false;
	/**
	 * Counts only while the table is not opened: isPendingOpen ANDs it with !opened, and
	 * setOpened(true) clears it.
	 */
	private boolean			pendingOpen = false;
	private InPlayStatus	inPlayStatus = new InPlayStatus();
	private boolean pendingStart = false;
	private boolean  allInInProgress;
	/**
	 * Null until setActionQueue runs; resetForNewHand installs a fresh empty LinkedList each hand.
	 */
	private Queue actionQueue;
	private ReportManager log;
	private final ObserverRegistry observers;
	private GamePhase handPhase = GamePhase.UNDEFINED;


	/**
	 * Builds a new ClientInfo from the same log and delegates to the full constructor.
	 */
	public Table(long tableId, AbstractTable variant, ReportManager log)
	{
		this(tableId, variant, log, new ClientInfo(log));
	}


	/**
	 * Fields must be assigned in this order: initialize calls handContext.reset, clears
	 * activeSeats and resets each seat, so all three must exist first. The events initialize fires
	 * at construction reach nobody, because fireEvent then creates an empty registry.
	 */
	public Table(long tableId, AbstractTable variant, ReportManager log, ClientInfo ci)
	{
		this.tableId = tableId;
		this.variant = variant;
		this.log = log;
		this.observers = new ObserverRegistry();
		handContext = ci;
		gameListener= new TournamentEventForwarder((TournamentActionListener) gameHolder.getProxy());
		smallBlind	= Credits.ZERO;
		maxSeats	= 10;
		activeSeat = -1;
		activeSeats	= new ArrayList();

		seats = new Seat[10];

		for (int i = 0; i < 10; i++)
		{
			seats[i] = new Seat(SeatId.of(i), log);
		}

		initialize();
	}


	public int getActiveSeat()
	{
		return activeSeat;
	}


	/**
	 * Clears hand data back to empty and resets every seat. Through resetCommunityCards and
	 * setPots it fires COMMUNITY_CARDS_CHANGED, POT_UPDATED and RAKE, but it sets handId and
	 * dealerButton directly, so no HAND_ID_UPDATED or DEALER_BUTTON_POSITION is sent. Hand number,
	 * blinds, name, open flags and listeners are kept.
	 */
	private void initialize()
	{
		label		= "";
		handId		= "";
		dealerButton = SeatId.NONE;
		resetCommunityCards();
		deadBets	= new SeatBalances();
		setPots(new ArrayList());
		handContext.reset();
		activeSeats.clear();

		for (Seat seat : seats)
		{
			seat.reset();
		}

		allInInProgress       = false;
	}


	/**
	 * Fires HAND_ID_UPDATED only when the id actually changes; setting the same id again is
	 * silent.
	 */
	public void setHandId(String handId)
	{
		if (!this.handId.equals(handId))
		{
			this.handId = handId;
			fireEvent(HandEventType.HAND_ID_UPDATED);
		}
	}


	public String getHandId()
	{
		return handId;
	}


	/**
	 * Decrements the number after the last dash, so "T-12" gives "T-11" and "T-1" or "T-0" give
	 * null. With no dash, lastIndexOf is -1, the prefix is empty and the whole id is parsed, so
	 * "7" gives "6". A non-numeric suffix makes Integer.parseInt throw NumberFormatException.
	 */
	public String getPreviousHandId()
	{
		if ((handId == null) || handId.equals(""))
		{
			return null;
		}
		else
		{
			String start = handId.substring(0, handId.lastIndexOf("-") + 1);
			int    num   = Integer.parseInt(handId.substring(handId.lastIndexOf("-") + 1));
			if (num < 2)
			{
				return null;
			}
			else
			{
				String end = String.valueOf(num - 1);
				return start + end;
			}
		}
	}


	public ClientInfo getHandContext()
	{
		return handContext;
	}


	/**
	 * An invalid client seat index resolves to Seat.UNDEFINED_SEAT, so the result is that seat's
	 * player rather than a null from this method.
	 */
	public Player getClientPlayer()
	{
		return getSeat(handContext.getSeatIndex()).getPlayer();
	}


	public void addGameListener(TournamentActionListener listener)
	{
		gameHolder.addListener(listener);
	}


	public void removeGameListener(TournamentActionListener listener)
	{
		gameHolder.removeListener(listener);
	}


	public TournamentActionListener getGame()
	{
		return (TournamentActionListener) gameHolder.getProxy();
	}

	/**
	 * The registry is registered with gameHolder only on the first add, because of the hasListener
	 * check; removeObserver never unregisters it.
	 */
	public void addObserver(final TableObserver observer)
	{
		observers.add(observer);
		if (!gameHolder.hasListener(observers))
		{
			gameHolder.addListener(observers);
		}
	}

	public void removeObserver(final TableObserver observer)
	{
		observers.remove(observer);
	}

	public TableObserver getObservers()
	{
		return observers;
	}


	/**
	 * Invalid ids map to the shared UNDEFINED_SEAT instead of indexing the array.
	 */
	public Seat getSeat(SeatId seatId)
	{
		if (!seatId.isValid())
		{
			return Seat.UNDEFINED_SEAT;
		}
		return seats[seatId.getIndex()];
	}


	public SeatId getDealerButton()
	{
		return dealerButton;
	}


	/**
	 * Compares by identity, not equals, so a distinct but equal SeatId still replaces the field
	 * and fires DEALER_BUTTON_POSITION.
	 */
	public void setDealerButton(SeatId dealerPosition)
	{
		if (dealerButton != dealerPosition)
		{
			dealerButton = dealerPosition;
			fireEvent(HandEventType.DEALER_BUTTON_POSITION);
		}
	}


	/**
	 * Builds a new CardList from the existing cards plus the new ones, then notifies listeners;
	 * getCommunityCards likewise returns a new CardList built from the stored one.
	 */
	public void addCommunityCards(CardList newComCards)
	{
		communityCards = new CardList(communityCards, newComCards);
		fireEvent(HandEventType.COMMUNITY_CARDS_CHANGED);
	}


	public CardList getCommunityCards()
	{
		return new CardList(communityCards);
	}


	/**
	 * The ArrayList constructor copies the given list, so later changes to the caller's list do
	 * not reach pots; POT_UPDATED then RAKE fire on every call.
	 */
	public void setPots(List newPots)
	{
		pots = new ArrayList(newPots);
		fireEvent(HandEventType.POT_UPDATED);
		fireEvent(HandEventType.RAKE);
	}


	private void resetPots()
	{
		setPots(new ArrayList());
	}


	/**
	 * Returns the stored list itself, so callers that modify it change the table's pots without
	 * any event.
	 */
	public List getPots()
	{
		if (pots == null)
		{
			pots = new ArrayList();
		}
		return pots;
	}


	/**
	 * A zero amount is dropped without touching the balances and without an event.
	 */
	public void addDeadBet(Credits deadBet, SeatId playerNumber)
	{
		if (deadBet.equals(Credits.ZERO))
		{
			return;   // no need to add
		}
		deadBets.putBalance(playerNumber, deadBet);
		fireEvent(HandEventType.DEAD_BET_ON_TABLE_UPDATED);
	}


	public SeatBalances getDeadBets()
	{
		return deadBets;
	}


	/**
	 * Unlike addDeadBet, clearing fires no DEAD_BET_ON_TABLE_UPDATED.
	 */
	public void clearDeadBets()
	{
		deadBets.clearBalances();
	}


	/**
	 * Steps run in this order: pots are emptied, collectBets reads each bet pile, and only
	 * afterwards do resetPlayerState and endRound run on the same players. Seats, dealer button
	 * and hand id are kept, unlike reset. When the client has no seat, clearTotalBet acts on
	 * UNDEFINED_SEAT's player. Besides the card and pot events, it fires HAND_IN_PLAY_STATUS and
	 * ALL_IN_SEQUENCE_IN_PROGRESS.
	 */
	public void resetForNewHand()
	{
		resetCommunityCards();
		resetPots();
		collectBets();
		resetPlayerState();
		endRound();
		setAllSeatsStatus();
		clearDeadBets();
		getHandContext().clearState();
		getClientPlayer().clearTotalBet();
		setInPlay(false);
		setAllInSequenceInProgress(false);
		setActionQueue(new LinkedList());
	}


	public void resetCommunityCards()
	{
		communityCards = new CardList();
		fireEvent(HandEventType.COMMUNITY_CARDS_CHANGED);
	}


	/**
	 * Full reinitialisation, including seats, dealer button and hand id; see initialize for which
	 * events fire.
	 */
	public void reset()
	{
		initialize();
	}


	/**
	 * NullPlayer seats are skipped. Each player collects its bet into the pot.
	 */
	public void collectBets()
	{
		for (int i = 0; i < 10; i++)
		{
			Player player = seats[i].getPlayer();

			if (!(player instanceof NullPlayer))
				player.collectBet(player.getBetPile());
		}
	}


	public void resetPlayerState()
	{
		for (int i = 0; i < 10; i++)
		{
			seats[i].getPlayer().reset();
		}
	}


	public void endRound()
	{
		for (int i = 0; i < 10; i++)
		{
			seats[i].getPlayer().endRound();
		}
	}


	/**
	 * Gives every seat's player, empty seats included, ActivityDecisionTime.UNLIMITED.
	 */
	private void setAllSeatsStatus()
	{
		for (int i = 0; i < 10; i++)
		{
			seats[i].getPlayer().setActivityDecisionTime(ActivityDecisionTime.UNLIMITED);
		}
	}


	/**
	 * Scans from index 0 and returns the first, lowest-numbered seat whose player hasDecisionTime;
	 * if none matches, the result is SeatId.NONE.
	 */
	public SeatId getSeatWithAction()
	{
		SeatId highSeat = SeatId.NONE;

		for (int i = 0; i < 10; i++)
		{
			if (seats[i].getPlayer().hasDecisionTime())
			{
				highSeat = SeatId.of(i);
				break;
			}
		}

		return highSeat;
	}


	public void setLabel(String label)
	{
		this.label = label;
	}


	public String getLabel()
	{
		return label;
	}


	public void setMinimumBet(Credits minimumBet)
	{
		this.minimumBet = minimumBet;
	}


	public Credits getMinimumBet()
	{
		return minimumBet;
	}


	/**
	 * Appends in the set's order and never clears first: activeSeats is emptied only in
	 * initialize, so calling twice with the same seat adds it twice. A seat is skipped only when
	 * both its bet and its total bet are unknown.
	 */
	public void addActiveSeats(SortedSet sortedActiveSeatNumbers)
	{
		for (Iterator sn = sortedActiveSeatNumbers.iterator(); sn.hasNext();)
		{
			SeatId activeSeatNumber = (SeatId) sn.next();
			Player player = getSeat(activeSeatNumber).getPlayer();

			if (player.getBet().isUnknown() && player.getTotalBetValue().isUnknown())
			{
				continue;
			}

			activeSeats.add(activeSeatNumber);
		}
	}


	/**
	 * Pots, plus dead bets, plus every seat's bet. Example: pots 100 (rake 5) and 40, dead bets
	 * 10, bets 500 gives 650 with rake and 645 without.
	 */
	public Credits computeTotalPot(boolean includeRake)
	{
		// Uses the variant's factory for the zero when one exists, otherwise a plain Credits(0L).
		CreditsFactory currencyFactory = getVariant().getDefaultCurrencyFactory();
		Credits totalPot = new Credits(0L);

		if (currencyFactory != null)
		{
			totalPot = currencyFactory.create(0L);
		}

		for (Iterator i = pots.iterator(); i.hasNext();)
		{
			Pot pot = (Pot) i.next();
			totalPot = totalPot.add(pot.getTotalAmount());

			if (includeRake == false)
			{
				totalPot = totalPot.subtract(pot.getRakeAmount());
			}
		}

		totalPot = totalPot.add(getDeadBets().sumBalances(getVariant().getDefaultCurrencyFactory()));

		// Adds the bet pile of every seat's player, occupied or not.
		for (Seat aSeat : seats)
		{
			totalPot = totalPot.add(aSeat.getPlayer().getBetPile());
		}

		return totalPot;
	}


	public List getPlayers()
	{
		List players = new ArrayList();

		for (Iterator t = getSeatsInHand().iterator(); t.hasNext();)
		{
			SeatId pos    = (SeatId) t.next();
			Seat    seat   = getSeat(pos);
			Player  player = seat.getPlayer();
			players.add(player);
		}

		return players;
	}


	/**
	 * Seat indexes in ascending order, for seats whose state is not the empty state (compared by
	 * identity) and whose player is not a NullPlayer; a RankedParticipant is also left out once
	 * isFinished is true.
	 */
	public List getSeatsInHand()
	{
		List s = new ArrayList();

		for (int i = 0; i < seats.length; i++)
		{
			Seat seat = seats[i];

			if ((seat.getState() != SeatState.empty()) && !(seat .getPlayer() instanceof NullPlayer))
			{
				if (seat.getPlayer() instanceof RankedParticipant)
				{
					// Tournament - skip players who are out of the tournament
					if (!((RankedParticipant) seat.getPlayer() ).isFinished())
					{
						s.add(SeatId.of(i));
					}
				}
				else
				{
					s.add(SeatId.of(i));
				}
			}
		}

		return s;
	}


	public List getOccupiedSeats()
	{
		List s = new ArrayList();

		for (int i = 0; i < seats.length; i++)
		{
			if (seats[i].getState().isOccupied())
			{
				s.add(SeatId.of(i));
			}
		}

		return s;
	}


	/**
	 * Collects the seat number of each non-empty seat, in seat order, into a LinkedList.
	 */
	public List getStacks()
	{
		LinkedList stacks = new LinkedList();

		for (Seat seat : seats)
		{
			if (!seat.getState().isEmpty())
			{
				stacks.add(seat.getSeatNumber());
			}
		}

		return stacks;
	}


	/**
	 * True only when pots has been set and holds two or more entries.
	 */
	public boolean hasMultiplePots()
	{
		return (pots != null && pots.size() > 1);
	}


	// True when any player in the hand has a positive amount
	public boolean hasHigherBet()
	{
		boolean   isBetHigher = false;
		Credits highBet      = new Credits(0L);

		for (Iterator i = getPlayers().iterator(); i.hasNext();)
		{
			Player player = (Player) i.next();

			if (player.getBetPile().getAmount() > highBet.getAmount())
			{
				highBet      = player.getBetPile();
				isBetHigher = true;
			}
		}

		return isBetHigher;
	}


	public int getHandNumber()
	{
		return handNumber;
	}


	public void setHandNumber(int handNumber)
	{
		this.handNumber = handNumber;
	}


	public Credits getSmallBlind()
	{
		return smallBlind;
	}


	public Credits getBigBlind()
	{
		return bigBlind;
	}


	public void setSmallBlind(Credits sb)
	{
		smallBlind = sb;
	}


	public void setBigBlind(Credits bb)
	{
		bigBlind = bb;
	}


	public long getId()
	{
		return tableId;
	}


	public AbstractTable getVariant()
	{
		return variant;
	}


	public String getTableName()
	{
		return tableName;
	}


	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}


	public void setActiveSeat(int activeSeat)
	{
		this.activeSeat = activeSeat;
	}


	public boolean isOpened()
	{
		return opened;
	}


	/**
	 * Opening clears pendingOpen and fires OPENED; closing fires nothing and leaves pendingOpen as
	 * it was.
	 */
	public void setOpened(boolean open)
	{
		opened = open;

		if (open)
		{
			pendingOpen = false;
			fireEvent(HandEventType.OPENED);
		}
	}


	public boolean isPendingOpen()
	{
		return !opened && pendingOpen;
	}


	public void setPendingOpen(boolean pending)
	{
		pendingOpen = pending;
	}


	/**
	 * Counts the non-empty seats among all ten and compares the count with maxSeats. For example,
	 * maxSeats 6 with 6 seats filled gives false, and 5 filled gives true.
	 */
	public boolean hasOpenSeat()
	{
		int playersAtTable = 0;

		for (Seat seat : seats)
		{
			if (!seat.getState().isEmpty())
			{
				playersAtTable++;
			}
		}

		return playersAtTable < maxSeats;
	}


	/**
	 * Fires on every call, even when the flag does not change.
	 */
	public void setAllInSequenceInProgress(boolean allInInProgress)
	{
		this.allInInProgress = allInInProgress;
		fireEvent(HandEventType.ALL_IN_SEQUENCE_IN_PROGRESS);
	}


	public boolean isAllInSequenceInProgress()
	{
		return allInInProgress;
	}


	public void addTableListener(HandEventListener listener)
	{
		if (listeners == null)
		{
			listeners = new ListenerRegistry();
		}

		listeners.add(HandEventListener.class, listener);
	}


	/**
	 * Creates an empty registry if none exists, so removing before any add is harmless.
	 */
	public void removeTableListener(HandEventListener listener)
	{
		if (listeners == null)
		{
			listeners = new ListenerRegistry();
		}

		listeners.remove(HandEventListener.class, listener);
	}


	public void fireEvent(HandEventType type, Object... source)
	{
		if (listeners == null)
		{
			listeners = new ListenerRegistry();
		}

		// The array holds class and listener in pairs, so stepping back by two from length - 2
		// visits each pair. With two listeners the length is 4, i takes the values 2 then 0, and
		// the most recently added listener is notified first.
		Object[] listenerList = listeners.getListenerList();

		// Process the listeners last to first, notifying those that are interested in this event
		for (int i = listenerList.length - 2; i >= 0; i -= 2)
		{
			// Each listener gets its own new HandEvent; an exception from one is reported to the
			// log and the loop goes on to the rest.
			try
			{
				if (listenerList[i] == HandEventListener.class)
				{
					((HandEventListener)listenerList[i + 1]).onHandEvent(new HandEvent(type, source));
				}
			} catch (Exception e)
			{
				log.reportException("Table listener exception", e);
			}
		}
	}


	public void setMaxSeats(int maxSeats)
	{
		this.maxSeats = maxSeats;
	}


	/**
	 * Sums the pots only; computeTotalPot also adds dead bets and bet piles.
	 */
	public Credits getEffectivePot()
	{
		return PayoutUtils.sumAmounts(pots, getVariant().getDefaultCurrencyFactory());
	}


	public InPlayStatus getInPlayStatus()
	{
		return inPlayStatus;
	}


	public boolean isInPlay()
	{
		return inPlayStatus.isInHand();
	}


	/**
	 * Fires HAND_IN_PLAY_STATUS on every call, even when the status does not change.
	 */
	public void setInPlay(boolean val)
	{
		inPlayStatus.setInPlay(val);
		fireEvent(HandEventType.HAND_IN_PLAY_STATUS);
	}


	public void setPendingStart(boolean pending)
	{
		pendingStart = pending;
	}


	public boolean isPendingStart()
	{
		return pendingStart;
	}


	public void clearPendingStart()
	{
		setPendingStart(false);
	}


	/**
	 * All three must hold: the variant is not active, the client is waiting for a seat, and
	 * hasOpenSeat finds room.
	 */
	public boolean canStartNewHand()
	{
		ClientInfo      ci = getHandContext();

		return !variant.isActive() && ci.isWaitingForSeat() && hasOpenSeat();
	}


	public boolean hasNoCommunityCards()
	{
		return communityCards.size() == 0;
	}


	/**
	 * Looks only at players from getSeatsInHand, and returns on the first bet or raise found.
	 */
	public boolean hasBetOrRaiseAction()
	{
		for (Iterator i = getPlayers().iterator(); i.hasNext();)
		{
			Player      player   = (Player) i.next();
			ActivityType activity = player.getActivity();

			if (ActivityType.BET_ACTIVITY.equals(activity) || ActivityType.RAISE_ACTIVITY.equals(activity))
			{
				return true;
			}
		}

		return false;
	}


	public void setActionQueue(Queue queue)
	{
		actionQueue = queue;
	}


	public Queue getActionQueue()
	{
		return actionQueue;
	}


	public void requestFocus()
	{
		fireEvent(HandEventType.FOCUS_REQUESTED);
	}


	public SessionId getSessionId()
	{
		return SessionId.forTable(tableId);
	}


	/**
	 * Compares with equals against the client's player, which is UNDEFINED_SEAT's player when the
	 * client has no valid seat.
	 */
	public boolean isClientPlayer(Player player)
	{
		Player clientPlayer = getClientPlayer();

		return clientPlayer.equals(player);
	}


	public boolean isClientSeat(SeatId seatNumber)
	{
		SeatId clientSeat = getHandContext().getSeatIndex();

		return clientSeat.equals(seatNumber);
	}


	/**
	 * Attaches the single gameListener forwarder, so this tournament's events reach gameHolder's
	 * listeners.
	 */
	public void addGameListener(Tournament tour)
	{
		tour.addListener(gameListener);
	}


	public void removeGameListener(Tournament tour)
	{
		tour.removeListener(gameListener);
	}


	public boolean hasHandId()
	{
		return (handId != null) && !handId.equals("");
	}


	public CardList getSeatCards(SeatId seatId)
	{
		return getSeat(seatId).getPlayer().getPocketCardsCopy();
	}


	public GamePhase getHandPhase()
	{
		return handPhase;
	}


	public void setHandPhase(GamePhase phase)
	{
		handPhase = phase;
	}


	public boolean isCashTable()
	{
		return getVariant() instanceof TournamentSettings;
	}


	public boolean isTournamentTable()
	{
		return getVariant().isActive();
	}


	public boolean isPotLimit()
	{
		return false;
	}


	public boolean isSitAndGo()
	{
		// The cast is reached only when isActive is true, because && short-circuits, and in that
		// case the variant must be a Tournament.
		return getVariant().isActive() && ((Tournament) getVariant()).isSitAndGo();
	}


	public int getMaxSeatsCount()
	{
		return maxSeats;
	}


	public GameType getGameType()
	{
		return getVariant().getGameType();
	}

	
	public boolean isClientSeated()
	{
		return getHandContext().hasSeat() && getClientSeat().getState().isAllIn();
	}
	
	
	public Credits getCallAmount()
	{
		CreditsFactory factory = getVariant().getDefaultCurrencyFactory();

		// Zero when there is no seat index. Otherwise the client player's bet plus that seat's
		// computed winnings.
		if (getHandContext().getSeatIndex().isNone())
		{
			return factory.create(0L);
		}
		else
		{
			return getClientPlayer().getBetPile().add(PayoutUtils.calculateWinnings(getClientSeat(), getPots(), getDeadBets(), factory));
		}
	}


	public Seat getClientSeat()
	{
		return getSeat(getClientSeatIndex());
	}


	/**
	 * Replaces the table registry instead of removing listeners one by one, then detaches the
	 * listeners of seats, players, hand context, gameHolder and observers.
	 */
	protected void clearForShutdown()
	{
		listeners = new ListenerRegistry();

		for (Seat s : seats)
		{
			s.clearListeners();
			s.getPlayer().clearListeners();
		}

		handContext.clearListeners();
		gameHolder.clearListeners();
		observers.clear();
	}


	private SeatId getClientSeatIndex()
	{
		return getHandContext().getSeatIndex();
	}
}
