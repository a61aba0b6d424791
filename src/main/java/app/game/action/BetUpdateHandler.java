package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import poker.messages.ButtonBroadcast;
import seating.SeatId;

public class BetUpdateHandler extends TableAction
{
   private ButtonBroadcast bet;

   public BetUpdateHandler(ButtonBroadcast bet, TableRegistry table)
   {
      super(table);
      this.bet = bet;
   }

   @Override
   public void execute()
   {
      Table table = getTable().getTable(bet.getContext());
       // The same button index removes the game and then reports the move, in that order.
       table.removeGame(SeatId.of(bet.getButtonIndex().intValue()));
      table.getGame().onButtonMoved(SeatId.of(bet.getButtonIndex().intValue()));
   }
}
