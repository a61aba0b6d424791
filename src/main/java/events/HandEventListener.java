package events;

import app.table.ActivityDecisionTime;
import app.table.Player;
import betting.BettingAction;
import clock.Instant;
import credits.Credits;
import observer.TableObserver;
import poker.CardList;
import poker.game.BlindType;

import java.util.List;
import java.util.Map;

/**
 * A table observer that ignores every event; subclasses override those they handle.
 */
public abstract class HandEventListener implements TableObserver {

    public void onHandStart(String handId) {
    }

    public void onHoleCards(CardList cards, boolean isShown, int street) {
    }

    public void onActions(Map cardsBySeat, int street, int position) {
    }

    public void onBlind(Player player, Credits amount, boolean isPosted, boolean isDead) {
    }

    public void onForcedBlind(String nickname, Credits desiredBlind) {
    }

    public void onBlindPosted(Player player, Credits amount, boolean isForced, boolean isDead) {
    }

    public void onAnte(Player player, Credits amount) {
    }

    public void onAction(Player player, BettingAction action) {
    }

    public void onDealt(CardList cards) {
    }

    public void onSeparator() {
    }

    public void onNewHand(Player player, CardList previousCards, CardList currentCards) {
    }

    public void onDiscard(Player player, int cardsCount) {
    }

    public void onEnd(List pots, Credits[] shares, Credits rake) {
    }

    public void onHandFinished() {
    }

    public void onConnectionLost() {
    }

    public void onBringInDecision(ActivityDecisionTime timer, Credits bigBet, Credits smallBet) {
    }

    public void startTimer(ActivityDecisionTime timer, BlindType gameState, Credits sitOutBalance) {
    }

    public void setDeadline(Instant deadline) {
    }
}
