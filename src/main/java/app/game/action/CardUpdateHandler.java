/*
 * Applies a community-card broadcast to its table by handing the card list to a HandUpdater, which
 * adds the cards and notifies the game.
 */
package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import app.util.Preconditions;
import poker.messages.CommunityCardsBroadcast;

import java.util.List;

public class CardUpdateHandler extends TableAction
{
   private CommunityCardsBroadcast cards;
   private HandUpdater cardUpdater;

   public CardUpdateHandler(CommunityCardsBroadcast cards, TableRegistry table)
   {
      super(table);
      this.cards = cards;
      cardUpdater = new HandUpdater();
   }

   @Override
   public void execute()
   {
      List cardList = cards.getCards();
      // An empty list fails here, before the table is looked up, whereas HandUpdater would skip it
      // without a sound.
      Preconditions.isTrue(cardList.size() > 0, "Should never recieve empty card updates");
      Table table = getTable().getTable(cards.getContext());
      cardUpdater.updateHand(table, cardList);
   }
}
