/*
 * Fans table events out to the registered TableObserver instances and adapts the
 * TournamentActionListener callbacks onto them. Each TableObserver method loops over a snapshot of
 * the list. Each listener callback calls exactly one of those methods through handOn, which logs a
 * RuntimeException instead of passing it on. The ended flag is set by onRoundStart and cleared by
 * onReset; it lets close complete a hand whose end arrived without its completion.
 */
package observer;

import app.logging.Log;
import app.table.ActivityDecisionTime;
import app.table.Player;
import app.tournament.TournamentActionListener;
import betting.BettingAction;
import clock.Instant;
import credits.Credits;
import poker.CardList;
import poker.game.BlindType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of one table; each call is passed on to all of them in the order they were added.
 * As a game listener of its table it hands the table's hand events on to them; an observer that
 * fails on one is logged, and the table's other game listeners still hear the event.
 */
public class ObserverRegistry implements TableObserver, TournamentActionListener {

    /**
     * Copy-on-write list: add or remove during a fan-out does not disturb the loop that is
     * running.
     */
    private final List observers = new CopyOnWriteArrayList();
    /**
     * True between onRoundStart and the next onReset; starts false.
     */
    private boolean ended;

    public void add(TableObserver observer) {
        observers.add(observer);
    }

    public void remove(TableObserver observer) {
        observers.remove(observer);
    }

    public void clear() {
        observers.clear();
    }

    /**
     * Takes a snapshot for each event, so an observer added mid-event first hears the next one.
     */
    private TableObserver[] all() {
        return (TableObserver[]) observers.toArray(new TableObserver[0]);
    }

    /**
     * Called directly, these fan-out methods let an observer's exception reach the caller, and the
     * observers after it miss that event. Reached through the listener callbacks below, the same
     * exception is logged by handOn.
     */
    public void onHandStart(String handId) {
        for (TableObserver o : all()) o.onHandStart(handId);
    }

    public void onHoleCards(CardList cards, boolean isShown, int street) {
        for (TableObserver o : all()) o.onHoleCards(cards, isShown, street);
    }

    public void onActions(Map cardsBySeat, int street, int position) {
        for (TableObserver o : all()) o.onActions(cardsBySeat, street, position);
    }

    public void onBlind(Player player, Credits amount, boolean isPosted, boolean isDead) {
        for (TableObserver o : all()) o.onBlind(player, amount, isPosted, isDead);
    }

    public void onForcedBlind(String nickname, Credits desiredBlind) {
        for (TableObserver o : all()) o.onForcedBlind(nickname, desiredBlind);
    }

    public void onBlindPosted(Player player, Credits amount, boolean isForced, boolean isDead) {
        for (TableObserver o : all()) o.onBlindPosted(player, amount, isForced, isDead);
    }

    public void onAnte(Player player, Credits amount) {
        for (TableObserver o : all()) o.onAnte(player, amount);
    }

    public void onAction(Player player, BettingAction action) {
        for (TableObserver o : all()) o.onAction(player, action);
    }

    public void onDealt(CardList cards) {
        for (TableObserver o : all()) o.onDealt(cards);
    }

    public void onSeparator() {
        for (TableObserver o : all()) o.onSeparator();
    }

    public void onNewHand(Player player, CardList previousCards, CardList currentCards) {
        for (TableObserver o : all()) o.onNewHand(player, previousCards, currentCards);
    }

    public void onDiscard(Player player, int cardsCount) {
        for (TableObserver o : all()) o.onDiscard(player, cardsCount);
    }

    public void onEnd(List pots, Credits[] shares, Credits rake) {
        for (TableObserver o : all()) o.onEnd(pots, shares, rake);
    }

    public void onHandFinished() {
        for (TableObserver o : all()) o.onHandFinished();
    }

    public void onConnectionLost() {
        for (TableObserver o : all()) o.onConnectionLost();
    }

    public void onBringInDecision(ActivityDecisionTime timer, Credits bigBet, Credits smallBet) {
        for (TableObserver o : all()) o.onBringInDecision(timer, bigBet, smallBet);
    }

    public void startTimer(ActivityDecisionTime timer, BlindType gameState, Credits sitOutBalance) {
        for (TableObserver o : all()) o.startTimer(timer, gameState, sitOutBalance);
    }

    public void setDeadline(Instant deadline) {
        for (TableObserver o : all()) o.setDeadline(deadline);
    }

    /**
     * Each callback forwards its arguments in the same order to one fan-out method above; only the
     * names differ.
     */
    public void onStartingHand(String id) {
        handOn(() -> onHandStart(id));
    }

    public void onPocketCardsDealt(CardList pocketCards, boolean firstRound, int playerPosition) {
        handOn(() -> onHoleCards(pocketCards, firstRound, playerPosition));
    }

    /**
     * By position, numberCards arrives as street and timestamp as position.
     */
    public void onShowHands(Map cards, int numberCards, int timestamp) {
        handOn(() -> onActions(cards, numberCards, timestamp));
    }

    public void onBlinds(Player player, Credits amount, boolean allIn, boolean forSmall) {
        handOn(() -> onBlind(player, amount, allIn, forSmall));
    }

    public void onDeadBlind(String playerName, Credits amount) {
        handOn(() -> onForcedBlind(playerName, amount));
    }

    public void onBringIn(Player player, Credits amount, boolean forSmall, boolean allIn) {
        handOn(() -> onBlindPosted(player, amount, forSmall, allIn));
    }

    public void onPlayerAction(Player player, BettingAction actionRecord) {
        handOn(() -> onAction(player, actionRecord));
    }

    public void onCommunityCardsDealt(CardList cards) {
        handOn(() -> onDealt(cards));
    }

    public void onCardsChanged(Player player, CardList cards, CardList newCards) {
        handOn(() -> onNewHand(player, cards, newCards));
    }

    public void onPlayerChangedCards(Player player, int cardsCount) {
        handOn(() -> onDiscard(player, cardsCount));
    }

    /**
     * ended is set before the fan-out, so close can still finish the hand even if an observer
     * throws here.
     */
    public void onRoundStart(List potWinners, Credits[] potAmounts, Credits rake) {
        ended = true;
        handOn(() -> onEnd(potWinners, potAmounts, rake));
    }

    public void onReset() {
        // Cleared first, so a later close does nothing. A repeated onReset still fans out
        // onHandFinished again.
        ended = false;
        handOn(() -> onHandFinished());
    }

    /**
     * The table's session ends: a hand whose end was heard, but not yet its hand-complete message,
     * is finished as that message would finish it.
     */
    public void close() {
        // Example: onRoundStart, then close, calls onReset once. Observers hear onHandFinished,
        // ended becomes false, and a second close sends nothing.
        if (ended) onReset();
    }

    /**
     * handOn wraps the whole loop, so a throwing observer ends that event's fan-out. Only
     * RuntimeException is caught, so an Error still propagates, and only the exception's toString
     * goes to the log.
     */
    private void handOn(Runnable event) {
        try {
            event.run();
        } catch (RuntimeException e) {
            Log.getInstance().error(this, "Table observer exception: " + e);
        }
    }
}
