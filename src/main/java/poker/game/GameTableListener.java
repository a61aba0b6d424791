/*
 * Defines the callbacks through which table changes reach an implementor, which must also be
 * Disposable. Most player callbacks take the Table together with a value such as a card, a bet or
 * a boolean flag. Table-wide and round callbacks take a SessionId instead. The interface also
 * carries requests the player triggers, such as rebuy, addon, sitting in or out, auto-play
 * toggles, and joining or leaving a tournament.
 */
package poker.game;

import app.job.SessionId;
import app.session2.Disposable;
import app.table.Table;
import poker.Card;
import betting.TypedBet;
import credits.Credits;
import credits.MonetaryType;
import poker.CardList;
import poker.action.AutoActionType;
import seating.SeatId;

/**
 * Any changes to a table are reported to implementors of this interface.
 */
public interface GameTableListener extends Disposable {
    void onPlayerSeatChanged(Table table, SeatId seat);

    void onTableUpdated(SessionId sid, MonetaryType type);

    void onPlayerAdded(Table table);

    void onPlayerBet(Table table, Credits credits);

    void onPlayerPotAwarded(Table table, CardList cardList);

    void onPlayerCardUpdated(Table table, Card card);

    void onPlayerAction(Table table, TypedBet typedBet);

    void onPlayerLeft(Table table);

    void onPlayerActivated(Table table);

    void onPlayerDealerChanged(Table table, boolean b);

    void onPlayerAllInChanged(Table table, boolean allIn);

    void onPlayerSittingOutChanged(Table table, boolean b);

    void onPlayerTurnChanged(Table table, boolean b);

    void onPlayerShowedCards(Table table, boolean showed);

    void onTableEnabledChanged(boolean enabled);

    void onPlayerMuckedChanged(Table table, boolean mucked);

    void onPlayerHandRankChanged(Table table, AutoActionType handRank);

    void onPlayerTimedOut(Table table);

    void onPlayerCardsDealt(Table table);

    /**
     * Rebuy, addon and sitIn are keyed by SessionId, while sitOut and the toggle setters below are
     * keyed by Table.
     */
    void sendRebuy(SessionId sid);
    
    void sendAddon(SessionId id);

    void onTableStarted(SessionId id);

    void onPlayerBlindChanged(Table table, boolean blind);
    
    void onPlayerDisconnectChanged(Table table, boolean disconnectingOut);

    /**
     * Notifies the listener that the pot is distributed among the winners
     */
    void onPlayerPotWon(Table netAmount);

  void onPlayerHandEnded(Table table);

  /**
   * Round start and round end arrive as a pair of SessionId callbacks, separate from
   * onPlayerHandEnded, which takes a Table.
   */
  void onTableRoundStarted(SessionId sessionId);
  void onTableRoundEnded(SessionId sessionId);

  /**
   * The table's toggles and dialogs: the player's standing choices and seat commands.
   */
  void setAutoMuck(Table table, boolean autoMuck);

  void setAutoPayAntes(Table table, boolean autoPayAntes);

  void setAutoPostBlinds(Table table, boolean autoPostBlinds);

  void onPostAntesChanged(Table table, boolean payAnte);

  void sitOut(Table table);

  void sitIn(SessionId sessionId);

  void updateSitOut(Table table, boolean sitOutNextHand);

  void onPlayerAway(Table table);

  /**
   * Declines the rebuy the tournament of that session offered.
   */
  void sendDecline(SessionId session);

  void joinTournament(Table table);

  void leaveTournament(Table table);

  void waitForBigBlind(Table table, boolean wait);
}
