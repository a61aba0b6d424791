/*
 * Holds one client's view of a table: connection status, seat, betting options, automatic actions
 * and preferences, blinds, and the cards picked for a swap. Listeners register through
 * addListener. fireEvent builds a ClientEvent from a ClientStatusType and optional arguments and
 * delivers it to each listener, walking the listener array from its end and reporting any
 * listener's exception without stopping. reset returns per-hand and seat state to its defaults,
 * and clearState is its per-hand part.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.ListenerRegistry;
import app.job.BettingType;
import app.reserve.ReserveMoneyOptions;
import betting.ActionResolver;
import betting.BetAmountCalculator;
import betting.BettingOptions;
import credits.Credits;
import seating.SeatId;
import poker.Card;
import poker.CardList;
import poker.action.AutoActionType;
import poker.game.BlindType;

import java.util.Collection;
import java.util.LinkedList;

import javax.swing.event.EventListenerList;

/**
 * Per-client table state. Most setters notify ClientStatusListeners with a ClientStatusType. Some
 * fire only on a change and some fire on every call. Reserved seat, reserve options, blind type, auto
 * sit-in, auto act and the timestamp fire nothing.
 */
public class ClientInfo {

    /**
     * Declared as the Swing EventListenerList but filled with ListenerRegistry instances; it stays
     * null until the first add, remove or fire.
     */
    private EventListenerList listeners;
    /**
     * NONE means no seat; hasSeat tests isSet on this value.
     */
    private SeatId seatIndex = SeatId.NONE;
    private ReserveMoneyOptions reserveMoneyOptions;
    private AutoActionType autoAction;
    private Collection autoActions = new LinkedList();
    private BettingOptions bettingOptions;
    private ActionResult reservedSeat = ActionResult.NO_SEAT_RESERVED;
    private boolean waitingToBeSeated;
    private boolean muckOption;
    private boolean autoMuckCards;
    private boolean autoPayAntes;
    private boolean wantsToBeSitOut;
    private boolean autoPostBlinds;
    /**
     * The only preference flag that starts true.
     */
    private boolean autoSitIn = true;
    private Credits blindAmount = new Credits(0L);
    private BlindType blindType = BlindType.UNDEFINED;
    private BettingType bettingType;
    private BetAmountCalculator raiseOptions;
    private ActionResolver actionResolver;
    private ConnectionStatus connectionStatus;
    /**
     * Set once the status becomes connected and never cleared in this class.
     */
    private boolean wasConnected;
    private CardList swapCards;
    private CardList previousSwapCards;
    private boolean swapCardsOption = false;
    private boolean pendingAction = false;
    private boolean changingSeat;
    private boolean autoAct = false;
    private boolean waitingForBigBlind;
    private boolean playerAway;
    private boolean allIn;
    private boolean reserveChipsPending;
    private boolean sittingOut;
    private long timeStamp;

    private ReportManager logger;

    public ClientInfo(ReportManager reportManager) {
        logger = reportManager;
        // Starts disconnected, so isConnected, isAvailableToPlay and isWaitingForSeat all return
        // false until a status arrives.
        connectionStatus = ConnectionStatus.disconnected();
        wasConnected = false;
        autoAct = false;
        waitingForBigBlind = false;
        autoAction = AutoActionType.INVALID;
        bettingOptions = BettingOptions.NONE;

        swapCards = new CardList();
        previousSwapCards = new CardList();
        tempSwapCards = new CardList();

        // reset fires several events here, but no listener can be registered before the
        // constructor ends, so they reach no one.
        reset();
    }

    public void reset() {
        clearState();
        clearSwapCards();
        // With NONE, this fires CLIENT_SEAT_INDEX only if a seat was held or the client was
        // waiting to be seated.
        setSeatIndex(SeatId.NONE);
        setBlindAmount(new Credits(0L));
        setSwapCardsOption(false);
        setWaitingToBeSeated(false);
        setSittingOut(false);
        setWantsToBeSitOut(false);
    }

    public CardList getSwapCards() {

        return swapCards;
    }

    public void clearSwapCards() {

        // Replaces the list instead of emptying it, so a CardList obtained earlier from
        // getSwapCards keeps its cards.
        swapCards = new CardList();
        fireEvent(ClientStatusType.PLAYER_SWAP_CARDS_LIST_CHANGED);
    }

    public void saveSwapCards() {
        // The copy must be taken before clearSwapCards replaces swapCards. The events then fire in
        // order: PLAYER_SWAP_CARDS_LIST_CHANGED, then PLAYER_SWAP_CARDS_OPTION_CHANGED.
        previousSwapCards = new CardList(swapCards);
        clearSwapCards();

        setSwapCardsOption(false);
    }

    public boolean getSwapCardsOption() {
        return swapCardsOption;
    }

    public void setSwapCardsOption(boolean newSwapCardsOption) {
        swapCardsOption = newSwapCardsOption;
        fireEvent(ClientStatusType.PLAYER_SWAP_CARDS_OPTION_CHANGED);
    }

    public boolean isConnected() {
        return connectionStatus.isConnected();
    }

    public boolean isDisposed() {
        return connectionStatus.isDisposed();
    }

    /**
     * An open table's hand context is active; closing the table disposes it.
     */
    public boolean isActive() {
        return !isDisposed();
    }

    public void setActive(boolean active) {
        // false disposes rather than disconnects, which turns isActive false; true marks the
        // client connected.
        setConnectionStatus(active ? ConnectionStatus.connected() : ConnectionStatus.disposed());
    }

    public void setConnectionStatus(ConnectionStatus status) {
        connectionStatus = status;
        // Waiting for a client response has its own event. Disconnected and disposed both fire
        // DISCONNECTED with the status as argument, so listeners tell them apart through that
        // argument.
        if (status.isConnected()) {
            wasConnected = true;
            fireEvent(ClientStatusType.CONNECTED);
        } else if (status.isWaitingForClientResponse()) {
            fireEvent(ClientStatusType.WAITING_FOR_RECONNECT_DECISION);
        } else {
            fireEvent(ClientStatusType.DISCONNECTED, status);
        }
    }

    public void setAutoActions(Collection autoActions) {
        this.autoActions = autoActions;
        fireEvent(ClientStatusType.AUTO_ACTIONS);
    }

    public void clearAutoAction() {
        // AUTO_FOLD survives this call; only setAutoAction or clearState replaces it.
        if (autoAction != AutoActionType.AUTO_FOLD) {
            autoAction = AutoActionType.INVALID;
            fireEvent(ClientStatusType.AUTO_ACTIONS);
        }
    }

    public Collection getAutoActions() {
        return autoActions;
    }

    public void setAutoAction(AutoActionType autoAction) {
        this.autoAction = autoAction;
        fireEvent(ClientStatusType.AUTO_ACTIONS);
    }

    public AutoActionType getAutoAction() {
        return autoAction;
    }

    /**
     * The calculators are stored before the options, so listeners reacting to BETTING_OPTIONS
     * already see the matching raise options and action resolver.
     */
    public void setBettingOptions(BettingOptions bettingOptions, BetAmountCalculator raiseOptions, ActionResolver actionResolver) {
        this.raiseOptions = raiseOptions;
        this.actionResolver = actionResolver;
        updateBettingOptions(bettingOptions);
    }

    void updateBettingOptions(BettingOptions bettingOptions) {
        this.bettingOptions = bettingOptions;
        fireEvent(ClientStatusType.BETTING_OPTIONS);
    }

    public BettingOptions getBettingOptions() {
        return bettingOptions;
    }

    public void addBettingAmount(Credits moneyAmount) {
        // Wraps the current options with the added amount and fires no event, unlike
        // setBettingOptions.
        bettingOptions = new BettingOptions(bettingOptions, moneyAmount);
    }

    public void setBettingType(BettingType bettingType) {
        this.bettingType = bettingType;
    }

    public BettingType getBettingType() {
        return bettingType;
    }

    public void setWantsToBeSitOut(boolean wantsToBeSitOut) {
        if (this.wantsToBeSitOut == wantsToBeSitOut) {
            return;
        }
        this.wantsToBeSitOut = wantsToBeSitOut;
        fireEvent(ClientStatusType.PLAYER_WANTS_TO_BE_SIT_OUT);
    }

    /**
     * Whether the player asked to sit out from the next hand on.
     */
    public boolean isSitOutNextHand() {
        return wantsToBeSitOut;
    }

    public boolean isAvailableToPlay() {
        // Example: a connected client seated at a seat but with sit-out requested gives false.
        return isConnected() && hasSeat() && !wantsToBeSitOut;
    }

    public boolean isWaitingForSeat() {
        // True for a connected client with no seat that has not asked to be seated yet.
        return isConnected() && !hasSeat() && !isWaitingToBeSeated();
    }

    public boolean hasSeat() {
        return seatIndex.isSet();
    }

    public void setWaitingToBeSeated(boolean newWaitingToBeSeated) {
        if (newWaitingToBeSeated == waitingToBeSeated) {
            return;
        }
        waitingToBeSeated = newWaitingToBeSeated;
        fireEvent(ClientStatusType.CLIENT_WAITING_TO_BE_SEATED);
    }

    public boolean isWaitingToBeSeated() {
        return waitingToBeSeated;
    }

    public boolean isMuckOption() {
        return muckOption;
    }

    public void setMuckOption(boolean newMuckOption) {
        if (muckOption != newMuckOption) {
            muckOption = newMuckOption;
            fireEvent(ClientStatusType.MUCK_OPTION);
        }
    }

    public boolean hasBlindAmount() {
        return !blindAmount.isZero();
    }

    public void setAutoPostBlinds(boolean newAutoPostBlinds) {
        autoPostBlinds = newAutoPostBlinds;
        fireEvent(ClientStatusType.PLAYER_AUTO_POST_BLINDS_PREFERENCE_CHANGED);
    }

    public boolean isAutoPostBlinds() {
        return autoPostBlinds;
    }

    public void setAutoMuckCards(boolean newAutoMuckCards) {
        autoMuckCards = newAutoMuckCards;
        fireEvent(ClientStatusType.PLAYER_AUTO_MUCK_CARDS_PREFERENCE_CHANGED);
    }

    public boolean isAutoMuckCards() {
        return autoMuckCards;
    }

    public void setAutoPayAntes(boolean newAutoPayAntes) {
        autoPayAntes = newAutoPayAntes;
        fireEvent(ClientStatusType.PLAYER_AUTO_PAY_ANTES_PREFERENCE_CHANGED);
    }

    public boolean isAutoPayAntes() {
        return autoPayAntes;
    }

    public void setSeatIndex(SeatId newSeatIndex) {
        // The same seat still fires while waitingToBeSeated is true, because that flag must be
        // cleared. Example: while waiting with NONE, setSeatIndex(NONE) clears the flag and fires
        // CLIENT_SEAT_INDEX with NONE, NONE.
        if (seatIndex.equals(newSeatIndex) && !waitingToBeSeated) {
            return;
        }
        SeatId oldSeatIndex = seatIndex;
        seatIndex = newSeatIndex;
        // Cleared directly, so CLIENT_WAITING_TO_BE_SEATED does not fire; listeners learn of the
        // change from CLIENT_SEAT_INDEX, whose arguments are the old and the new seat.
        waitingToBeSeated = false;
        fireEvent(ClientStatusType.CLIENT_SEAT_INDEX, oldSeatIndex, newSeatIndex);
    }

    public SeatId getSeatIndex() {
        return seatIndex;
    }

    public ActionResult getReservedSeat() {
        return reservedSeat;
    }

    public void setReservedSeat(ActionResult reservedSeat) {
        this.reservedSeat = reservedSeat;
    }

    public void setReserveMoneyOptions(ReserveMoneyOptions reserveMoneyOptions) {
        this.reserveMoneyOptions = reserveMoneyOptions;
    }

    public ReserveMoneyOptions getReserveMoneyOptions() {
        return reserveMoneyOptions;
    }

    /**
     * Resets per-hand state. autoAction is cleared directly, but setAutoActions right after still
     * fires AUTO_ACTIONS. blindAmount, blindType and pendingAction change without events. Raise
     * options and action resolver are left unchanged.
     */
    public void clearState() {
        autoAction = AutoActionType.INVALID;
        setAutoActions(new LinkedList());
        updateBettingOptions(BettingOptions.NONE);
        setMuckOption(false);
        blindAmount = new Credits(0L);
        blindType = BlindType.UNDEFINED;
        pendingAction = false;
    }

    public BetAmountCalculator getRaiseOptions() {
        return raiseOptions;
    }

    public ActionResolver getActionResolver() {
        return actionResolver;
    }

    public Credits getBlindAmount() {
        return blindAmount;
    }

    /**
     * Fires no event; hasBlindAmount reads this value.
     */
    public void setBlindAmount(Credits blindAmount) {
        this.blindAmount = blindAmount;
    }

    public BlindType getBlindType() {
        return blindType;
    }

    public void setBlindType(BlindType blindType) {
        this.blindType = blindType;
    }

    public boolean isAutoSitIn() {
        return autoSitIn;
    }

    public void setAutoSitIn(boolean sitIn) {
        autoSitIn = sitIn;
    }

    public boolean hasPendingAction() {
        return pendingAction;
    }

    public void setPendingAction(boolean b) {
        pendingAction = b;
    }

    public CardList getPreviousSwapCards() {
        return previousSwapCards;
    }

    public void addListener(ClientStatusListener l) {

        // Each method that touches the registry creates it lazily in the same way.
        if (listeners == null) {
            listeners = new ListenerRegistry();
        }

        listeners.add(ClientStatusListener.class, l);
    }

    public void removeListener(ClientStatusListener l) {

        if (listeners == null) {
            listeners = new ListenerRegistry();
        }

        listeners.remove(ClientStatusListener.class, l);
    }

    public void clearListeners() {
        // Drops every listener at once by swapping in an empty registry.
        listeners = new ListenerRegistry();
    }

    public void fireEvent(ClientStatusType type, Object... args) {

        if (listeners == null) {
            listeners = new ListenerRegistry();
        }

        // Get the listener list.
        final Object[] list = listeners.getListenerList();

        // The array alternates listener class and listener, so the loop steps by two from the last
        // pair and calls the most recently added listener first.
        for (int i = list.length - 2; i >= 0; i -= 2) {

            // A failing listener is reported through the logger, and the remaining listeners still
            // run.
            try {
                // Filter by class.
                if (list[i] != ClientStatusListener.class) {
                    continue;
                }

                // Dispatch event.
                final ClientStatusListener l = (ClientStatusListener) list[i + 1];
                // Each listener gets its own ClientEvent built over the same arguments.
                l.onClientStatus(new ClientEvent(type, args));

            } catch (Exception ex) {

                logger.reportException("ClientInfo listener exception", ex);
            }
        }
    }

    public void setAutoAct(boolean newAutoAct) {
        autoAct = newAutoAct;
    }

    public boolean isAutoAct() {
        return autoAct;
    }

    public void setWaitingForBigBlind(boolean newWaitingForBigBlind) {
        if (waitingForBigBlind == newWaitingForBigBlind) {
            return;
        }
        waitingForBigBlind = newWaitingForBigBlind;
        fireEvent(ClientStatusType.WANTS_TO_WAIT_FOR_BIG_BLIND);
    }

    public boolean isWaitingForBigBlind() {
        return waitingForBigBlind;
    }

    public void setPlayerAway(boolean playerAway) {
        if (this.playerAway != playerAway) {
            this.playerAway = playerAway;
            fireEvent(ClientStatusType.PLAYER_AWAY);
        }
    }

    /**
     * The blind amount is zeroed whenever sitting out is set, even if the flag was already
     * true. The event fires only on a change.
     */
    public void setSittingOut(boolean sittingOut) {
        if (this.sittingOut != sittingOut) {
            this.sittingOut = sittingOut;
            fireEvent(ClientStatusType.PLAYER_SITTING_OUT);
        }

        if (this.sittingOut) {
            blindAmount = new Credits(0L);
        }
    }

    public boolean isSittingOut() {
        return sittingOut;
    }

    /**
     * Whether this client's own player is all-in.
     */
    public void setLocalAllIn(boolean allIn) {
        this.allIn = allIn;
    }

    public boolean isLocalAllIn() {
        return allIn;
    }

    /**
     * Whether chips this client reserved are still on their way to the table.
     */
    public void setReserveChipsPending(boolean reserveChipsPending) {
        this.reserveChipsPending = reserveChipsPending;
    }

    public boolean isReserveChipsPending() {
        return reserveChipsPending;
    }

    public boolean isPlayerAway() {
        return playerAway;
    }

    public boolean toggleSwapCard(Card toggledCard) {
        boolean alreadyThere = false;
        // Returns true when the card was removed and false when it was added; the list-changed
        // event fires either way.
        if (swapCards.containsCard(toggledCard)) {
            swapCards.removeCard(toggledCard);
            alreadyThere = true;
        } else {
            swapCards.addCard(toggledCard);
        }

        fireEvent(ClientStatusType.PLAYER_SWAP_CARDS_LIST_CHANGED);

        return alreadyThere;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isChangingSeat() {
        return changingSeat;
    }

    public void setChangingSeat(boolean changingSeat) {
        if (changingSeat != this.changingSeat) {
            this.changingSeat = changingSeat;
            // The new flag value is passed as the event argument.
            fireEvent(ClientStatusType.CHANGING_SEAT, changingSeat);
        }
    }
    private CardList tempSwapCards;
}
