package observer;

import app.table.ActivityDecisionTime;
import app.table.Player;
import betting.BettingAction;
import clock.Instant;
import credits.Credits;
import poker.CardList;
import poker.game.BlindType;

import java.util.List;
import java.util.Map;

/**
 * Hears the course of a hand at one table: its start, blinds and antes, cards, actions, the
 * summary and its end, and the decision timers the server sets.
 */
public interface TableObserver {

    void onHandStart(String handId);

    void onHoleCards(CardList cards, boolean isShown, int street);

    void onActions(Map cardsBySeat, int street, int position);

    void onBlind(Player player, Credits amount, boolean isPosted, boolean isDead);

    void onForcedBlind(String nickname, Credits desiredBlind);

    void onBlindPosted(Player player, Credits amount, boolean isForced, boolean isDead);

    void onAnte(Player player, Credits amount);

    void onAction(Player player, BettingAction action);

    void onDealt(CardList cards);

    void onSeparator();

    void onNewHand(Player player, CardList previousCards, CardList currentCards);

    void onDiscard(Player player, int cardsCount);

    void onEnd(List pots, Credits[] shares, Credits rake);

    void onHandFinished();

    void onConnectionLost();

    void onBringInDecision(ActivityDecisionTime timer, Credits bigBet, Credits smallBet);

    void startTimer(ActivityDecisionTime timer, BlindType gameState, Credits sitOutBalance);

    void setDeadline(Instant deadline);
}
