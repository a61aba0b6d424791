/*
 * Records a player's card-change decision from a broadcast. Zero new cards means the player stood
 * pat; any other count is stored and marks a swap. The game is told about changes made by players
 * other than the client.
 */
package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import activity.ActivityType;
import poker.messages.CardsChangedBroadcast;
import seating.SeatId;

public class PlayerActionHandler extends TableAction
{

   private final CardsChangedBroadcast action;

   public PlayerActionHandler(CardsChangedBroadcast playerAction, TableRegistry table)
   {
      super(table);
      this.action = playerAction;
   }

   @Override
   void execute()
   {
      Table table = getTable().getTable(action.getContext());
      Player player = table.getSeat(SeatId.of(action.getParticipantIndex().byteValue())).getPlayer();
       // Example: a count of 3 sets the swapped count to 3 and the swap activity, while 0 leaves
       // the swapped count as it was.
       if (action.getNoOfNewCards().byteValue() == 0)
       {
           player.setActivity(ActivityType.STAND_ACTIVITY);
       }
       else
       {
           player.setSwappedCardCount(action.getNoOfNewCards().byteValue());
           player.setActivity(ActivityType.SWAP_ACTIVITY);
       }
       applyAction(table, player);
   }

   /**
    * No notice is sent for the client's own player; PotUpdateHandler reports the client's new
    * cards through onCardsChanged.
    */
   void applyAction(Table table, Player player)
   {
       if (!table.isClientPlayer(player))
       {
           table.getGame().onPlayerChangedCards(player, action.getNoOfNewCards().byteValue());
       }
   }

}
