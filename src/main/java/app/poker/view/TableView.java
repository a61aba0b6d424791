/*
 * Declares what the poker table view offers: showing, hiding and clearing seats and players, their
 * cards, hands and draws, showdown and active-seat flags, player actions and a reset. Seats are
 * addressed by ViewSeatIndex, while showSeat also takes a priority, a position and a string-keyed
 * view context map.
 */
package app.poker.view;

import app.table.Player;
import poker.CardList;
import poker.Hand;
import tablemodel.ViewSeatIndex;

import java.util.Map;

public interface TableView {

    void setVisible2(boolean flag);

    void showResult(Hand hand);

    void showHand(CardList cardList);

    void showPlayerHand(ViewSeatIndex viewSeatIndex, CardList cardList);

    void showSeat(int priority, int pos,
                         ViewSeatIndex seatIndex, Map<String, Object> viewContext);

    void hidePlayer(ViewSeatIndex viewSeatIndex);

    void clearPlayer(ViewSeatIndex viewSeatIndex);

    void showPlayerCards(ViewSeatIndex viewSeatIndex, Map<String, Object> viewContext);

    void setShowdown(boolean b);

    void updateHand(CardList cardList);

    void highlightHand(CardList cardList);

    void setActive(ViewSeatIndex viewSeatIndex, boolean b);

    void showDraw(ViewSeatIndex seatIndex, CardList newCards, CardList values);

    void reset();

    void showAction(Player player, ViewSeatIndex viewSeatIndex);
}
