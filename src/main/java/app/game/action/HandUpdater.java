/*
 * Adds a list of community cards to a table and passes the table's full community card list to the
 * game; null or empty lists are ignored.
 */
package app.game.action;

import app.table.Table;
import poker.translate.CardListMapper;

import java.util.List;

public class HandUpdater
{
    public void updateHand(Table table, List cardList)
    {
        if (cardList == null || cardList.size() == 0)
        {
            return;
        }
        table.addCommunityCards(new CardListMapper().toCards(cardList));
        table.getGame().onCommunityCardsDealt(table.getCommunityCards());
    }
}
