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
       // The same button index moves the dealer button and then reports the move, in that order.
       table.setDealerButton(SeatId.of(bet.getDealerButtonIndex().intValue()));
      table.getGame().onDealerMoved(SeatId.of(bet.getDealerButtonIndex().intValue()));
   }
}
