/*
 * Client-side model of one player at a table: nickname, the bet in front of the player, live
 * stack, cards, hand evaluation, current activity and action indices. Changes to flags, stack,
 * nickname and activity are announced by calling fireSeatEvent on the Seat the player is attached
 * to, which is Seat.UNDEFINED_SEAT until setSeat. Hand evaluation and table number changes go to
 * the player's own HandEvaluatorListener registry. Bets move into totalBetValue through collectBet
 * and back to the stack through transferToStack. Identity is the id alone.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.HandEvaluatorEvent;
import app.events2.HandEvaluatorListener;
import app.events2.HandEvaluatorType;
import app.events2.ListenerRegistry;
import app.events2.SeatEventType;
import credits.Credits;
import activity.ActivityType;
import javax.swing.event.EventListenerList;
import poker.CardList;
import poker.HandDescription;

public class Player {

    /**
     * Created lazily as a ListenerRegistry by the first add, remove or fire, so a player nobody
     * listens to holds none.
     */
    private EventListenerList listeners;
    
    private String nickname;
    
    private Credits bet;
    
    private Credits stack;
    
    private CardList pocketCards;

    private CardList totalBet;

    /**
     * Running sum of collectBet amounts for the hand; reset and resetBet bring it back to zero.
     */
    private Credits totalBetValue = Credits.ZERO;

    private Credits winnings = Credits.ZERO;

    private int swappedCardCount;
    
    private int seatIndex;
    
    private CardList handEvalHigh;
    private CardList handEvalLow;
    
    private HandDescription handEvalHighType;
    private HandDescription handEvalLowType;

    private boolean away = false;
    private boolean sittingOut = false;
    
    /**
     * -1 means no index, as set by resetIndices at construction and on reset; endRound sets only
     * roundIndex back to -1.
     */
    private int actionIndex;
    private int decisionIndex;
    private int roundIndex;
    
    private final long id;
    /**
     * -1 until a table number is set; hasTableNumber treats any negative value as unset.
     */
    private int tableNumber = -1;
    
    protected Seat seat;

    private ActivityType activity;

    private ActivityDecisionTime activityDecisionTime;

    /**
     * Receives listener exceptions and the overdraw report from subtractFromStack.
     */
    private ReportManager host;

  private long lastSeenTime;

  public Player(long id, String nickname, ReportManager host) {
        this.id = id;
        this.nickname = nickname;
        this.host = host;
        bet = Credits.ZERO;
        stack = Credits.ZERO;
        handEvalHighType = HandDescription.instance;
        handEvalLowType = HandDescription.instance;
        seat = Seat.UNDEFINED_SEAT;
        activity = ActivityType.NULL_ACTIVITY;
        activityDecisionTime = ActivityDecisionTime.UNLIMITED;
        pocketCards = new CardList();
        totalBet = new CardList();
        resetIndices();
    }

    /**
     * Package-private. It starts the stack at initialStack instead of zero, and no stack event
     * fires because the field is written directly.
     */
    Player(long id, String nickname, Credits initialStack, ReportManager host) {
        this(id, nickname, host);
        stack = initialStack;
    }

    public long getId() {
        return id;
    }


    public void setPocketCards(CardList pocketCards) {
        // Stores a copy, so later changes to the caller's list leave the cards alone.
        this.pocketCards = new CardList(pocketCards);
    }

    public boolean isAway() {
        return away;
    }

    /**
     * Fires SEAT_PLAYER_AWAY on every call, even when the value is unchanged, unlike
     * setSittingOut, which fires only on a change.
     */
    public void setAway(boolean away) {
        this.away = away;
        fireSeatEvent(SeatEventType.SEAT_PLAYER_AWAY);
    }

    public void setSittingOut(boolean sit) {
        if (sit != sittingOut) {
            sittingOut = sit;
            fireSeatEvent(SeatEventType.SEAT_PLAYER_SITTING_OUT);
        }
    }

    public boolean isSittingOut() {
        return sittingOut;
    }

    /**
     * A player takes part in play while neither away nor sitting out.
     */
    public boolean isActive() {
        return !away && !sittingOut;
    }

    /**
     * All-in is the player's activity: setting it replaces the activity, clearing it drops an
     * all-in activity.
     */
    public void setAllIn(boolean allIn) {
        // Setting all-in goes through setActivity, so it also resets the decision time to
        // UNLIMITED and fires both activity events.
        if (allIn) {
            setActivity(ActivityType.ALL_IN_ACTIVITY);
        } else if (isAllIn()) {
            setActivity(ActivityType.NULL_ACTIVITY);
        }
    }

    public boolean isAllIn() {
        return activity == ActivityType.ALL_IN_ACTIVITY;
    }

    /**
     * The number of cards the player swapped in the last draw.
     */
    public void setSwappedCardCount(int swappedCardCount) {
        this.swappedCardCount = swappedCardCount;
    }

    public int getSwappedCardCount() {
        return swappedCardCount;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
        fireSeatEvent(SeatEventType.SEAT_PLAYER_NICKNAME);
    }
    
    public String getNickname() {
        return nickname;
    }

    public CardList getPocketCardsCopy() {
        return new CardList(this.pocketCards);
    }

    /**
     * Moves an amount from the bet to the live stack. Bet 100, stack 0 and delta 30 give
     * 70 and 30.
     */
    public void transferToStack(Credits stackDelta) {
        subtractFromBet(stackDelta);
        addToStack(stackDelta);
    }

    /**
     * The bet setters fire no seat event, unlike the stack ones.
     */
    public void setBet(Credits bet) {
        this.bet = bet;
    }

    public void addToBet(Credits stackDelta) {
        setBet(bet.add(stackDelta));
    }

    public void subtractFromBet(Credits stackDelta) {
        setBet(bet.subtract(stackDelta));
    }

    /**
     * Returns the bet, as getBet does, not the live stack.
     */
    public Credits getBetPile() {
        return bet;
    }

    /**
     * Fires SEAT_PLAYER_STACK only when the new value differs by equals, so setting the same stack
     * again is silent.
     */
    private void applyStack(Credits newValue) {
        EdtChecker.checkEdt();
        if (!stack.equals(newValue)) {
            stack = newValue;
            fireSeatEvent(SeatEventType.SEAT_PLAYER_STACK);
        }
    }

    public void setStack(Credits stack) {
        applyStack(stack);
    }

    public void addToStack(Credits amount) {
        EdtChecker.checkEdt();
        applyStack(stack.add(amount));
    }

    /**
     * Taking more than the stack holds, such as 80 from 50, is reported to host with an
     * IllegalArgumentException that is not thrown. The subtraction then still goes ahead through
     * applyStack.
     */
    public void subtractFromStack(Credits amount) {
        EdtChecker.checkEdt();
        if (stack.getAmount() - amount.getAmount() < 0) {
            host.reportException("For player " + nickname
                    + ", (id=" + this.id
                    + ") we tried to subtract "
                    + amount.getAmount() + " from "
                    + stack.getAmount(),
                    new IllegalArgumentException("Trying to subtract more money than the player has"));
        }
        applyStack(stack.subtract(amount));
        
    }

    public Credits getStack() {
        EdtChecker.checkEdt();
        return stack;
    }

    /**
     * Clears the pocket cards, indices and hand evaluation. Stacks, seat and flags are kept.
     */
    public void reset() {
        // Besides what the Javadoc lists, the running total from collectBet is zeroed, while the
        // bet itself is left as it is. clearHandEval fires two hand evaluator events.
        setPocketCards(new CardList());
        resetIndices();
        clearHandEval();
        totalBetValue = Credits.ZERO;
    }

    /**
     * Drops the cards and their evaluation, as when the hand is mucked.
     */
    public void resetHand() {
        setPocketCards(new CardList());
        clearHandEval();
    }

    /**
     * The bet in front of the player, which collectBet moves into the pot.
     */
    public Credits getBet() {
        return bet;
    }

    /**
     * What the player won in the hand just finished, as the server counted it.
     */
    public void setWinnings(Credits winnings) {
        this.winnings = winnings;
    }

    public Credits getWinnings() {
        return winnings;
    }

    /**
     * All the player put into the pots this hand.
     */
    public Credits getTotalBetValue() {
        return totalBetValue;
    }

    /**
     * Moves that amount of the bet into the pot.
     */
    public void collectBet(Credits amount) {
        // A bet of 100 and an amount of 40 leave a bet of 60 and add 40 to totalBetValue; no event
        // fires.
        subtractFromBet(amount);
        totalBetValue = totalBetValue.add(amount);
    }

    /**
     * The betting round is over: the player's last action no longer shows.
     */
    public void endRound() {
        // Writes the activity field directly rather than calling setActivity, so the decision time
        // is kept and only SEAT_PLAYER_ACTIVITY fires.
        roundIndex = -1;
        activity = ActivityType.NULL_ACTIVITY;
        fireSeatEvent(SeatEventType.SEAT_PLAYER_ACTIVITY);
    }

    private void resetIndices() {
        actionIndex = -1;
        decisionIndex = -1;
        roundIndex = -1;
    }

    public void setHandEvalHigh(CardList handEvalHigh) {
        this.handEvalHigh = handEvalHigh;
    }

    public void setHandEvalLow(CardList handEvalLow) {
        this.handEvalLow = handEvalLow;
    }

    public void setHandEvalHighType(HandDescription handEvalHighType) {
        this.handEvalHighType = handEvalHighType;
        fireHandEvaluatorEvent(HandEvaluatorType.HAND_EVAL_HIGH);
    }

    public HandDescription getHandEvalHighType() {
        return handEvalHighType;
    }
    
    public void setHandEvalLowType(HandDescription handEvalLowType) {
        this.handEvalLowType = handEvalLowType;
        fireHandEvaluatorEvent(HandEvaluatorType.HAND_EVAL_LO);
    }
    
    public HandDescription getHandEvalLowType() {
        return handEvalLowType;
    }
    
    
    /**
     * Returns an empty list while no high hand is stored, as after clearHandEval, so callers of
     * this method never get null; otherwise it returns a copy.
     */
    public CardList getHandEvalHighCopy() {
        if (null == handEvalHigh) {
            return new CardList();
        }
        return new CardList(this.handEvalHigh);
    }

    public CardList getHandEvalLowCopy() {
        if (handEvalLow==null) {
            return new CardList();
        }
        return new CardList(this.handEvalLow);
    }

    /**
     * Clears the card lists quietly, then resets both types to HandDescription.instance, which
     * fires HAND_EVAL_HIGH and HAND_EVAL_LO events.
     */
    public void clearHandEval() {
        this.handEvalHigh = null;
        this.handEvalLow = null;
        setHandEvalHighType(HandDescription.instance);
        setHandEvalLowType(HandDescription.instance);
    }

    public void setActionIndex(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    public int getActionIndex() {
        return actionIndex;
    }

    public void setDecisionIndex(int decisionIndex) {
        this.decisionIndex = decisionIndex;
    }

    public int getDecisionIndex() {
        return decisionIndex;
    }

    public void setRoundIndex(int roundIndex) {
        this.roundIndex = roundIndex;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seat) {
        this.seatIndex = seat;
    }

  public void setSeat(Seat seat) {
    this.seat = seat;
  }

    public Seat getSeat() {
        return seat;
    }

    /**
     * Returns what the player is currently doing. See the enum ActivityType
     * for details.
     */
    public ActivityType getActivity() {
        return activity;
    }

    public void setActivity(ActivityType activity) {
        this.activity = activity;
        // setting an activity also resets the decision time to unlimited
        setActivityDecisionTime(ActivityDecisionTime.UNLIMITED);
        // The activity event fires after the decision-time event, so a listener for it sees the
        // reset time.
        fireSeatEvent(SeatEventType.SEAT_PLAYER_ACTIVITY);
    }

    public void setActivityDecisionTime(ActivityDecisionTime activityDecisionTime) {
        this.activityDecisionTime = activityDecisionTime;
        fireSeatEvent(SeatEventType.SEAT_PLAYER_ACTIVITY_DECISION_TIME);
    }

    public ActivityDecisionTime getActivityDecisionTime() {
        return activityDecisionTime;
    }

    /**
     * True for any limit other than UNLIMITED, which setActivity restores on each change.
     */
    public boolean hasDecisionTime() {
        return !activityDecisionTime.equals(ActivityDecisionTime.UNLIMITED);
    }

    public void addHandEvaluatorListener(HandEvaluatorListener hanEvalListener) {
        if (listeners == null)
            listeners = new ListenerRegistry();
        listeners.add(HandEvaluatorListener.class, hanEvalListener);
    }

    public void removeHandEvaluatorListener(HandEvaluatorListener hanEvalListener) {
        if (listeners == null)
            listeners = new ListenerRegistry();
        listeners.remove(HandEvaluatorListener.class, hanEvalListener);
    }

    /**
     * Replaces the registry with an empty one, dropping every hand evaluator listener.
     */
    public void clearListeners() {
        this.listeners = new ListenerRegistry();
    }

    public void fireHandEvaluatorEvent(HandEvaluatorType type) {
        if (listeners == null)
            listeners = new ListenerRegistry();

        Object[] listenerArray = listeners.getListenerList();

        // getListenerList holds class and listener in pairs, so the loop steps by two from the
        // last pair and notifies the newest listener first. One listener's exception is reported
        // to host and the loop goes on.
        for (int i = listenerArray.length-2; i >= 0; i -= 2)  {
            try {
                if (listenerArray[i] == HandEvaluatorListener.class)
                    ((HandEvaluatorListener) listenerArray[i+1]).onHandEvaluatorChanged(new HandEvaluatorEvent(type));
            } catch (Exception x) {
                host.reportException("Player listener exception", x);
            }
        }
    }

    /**
     * Goes to whatever Seat is attached; before setSeat that is UNDEFINED_SEAT.
     */
    protected void fireSeatEvent(SeatEventType type) {
        seat.fireSeatEvent(type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Player))
            return false;
        // Two players are equal when their ids match, whatever their other state.
        return ((Player) other).id == this.id;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the id, so id 4294967297 hashes to 1. Equal ids still give
        // equal hashes, which equals needs.
        return (int)this.id;
    }

    public boolean hasPocketCards() {
        return !pocketCards.isEmpty();
    }


    public int getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(int tableNumber) {
        // Fires TABLE_NUMBER to hand evaluator listeners only when the number actually changes.
        if (this.tableNumber != tableNumber) {
            this.tableNumber = tableNumber;
            fireHandEvaluatorEvent(HandEvaluatorType.TABLE_NUMBER);
        }
    }

    public boolean hasTableNumber() {
        return tableNumber >= 0;
    }

    public void resetBet() {
        this.reset();
        // Zeroes the bet in its own Credits type. reset already cleared the hand
        // evaluation, so the hand events fire twice.
        setBet(bet.toFactory().create(0));
        clearHandEval();
    }

    public Credits commonTypeWithStack(Credits amount) {
        // Rebuilds the amount's value with the stack's own factory, so the result is made by the
        // same factory as the stack.
        return stack.toFactory().create(amount.getAmount());
    }

    public boolean isStackEmpty() {
        // Reads through getStack, so the same EdtChecker call applies.
        return getStack().isZero();
    }

  public void setLastSeenTime(long now) {
    this.lastSeenTime = now;
  }

  public long getLastSeenTime() {
    return lastSeenTime;
  }

    public void setTotalBet(CardList totalBet) {
        // Stored as given, without the copy that setPocketCards makes.
        this.totalBet = totalBet;
    }

    // Clears the total bet
    public void clearTotalBet() {
        setTotalBet(new CardList());
    }

    public CardList getTotalBet() {
        return totalBet;
    }
}
