/*
 * Grants extra decision time to whichever player holds the action at the table named by the
 * broadcast. That player's decision timer is replaced, and the game listener is told by nickname.
 */
package app.game.action;

import app.table.ActivityDecisionTime;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import clock.Clock;
import poker.messages.ExtraDecisionTimeBroadcast;

public class BuyInHandler extends TableAction
{

   private ExtraDecisionTimeBroadcast buyIn;
    private final Clock clock;

    public BuyInHandler(ExtraDecisionTimeBroadcast bet, TableRegistry table, Clock clock)
   {
      super(table);
      this.buyIn = bet;
        this.clock = clock;
    }

   @Override
   public void execute()
   {
      Table table = getTable().getTable(buyIn.getContext());
      Player player = table.getSeat(table.getSeatWithAction()).getPlayer();
      Integer newTime = buyIn.getNewTime();
      int remaining = buyIn.getAvailableTimeBank();
      // The new time is passed as both of the first two timer values, next to the time bank that
      // the broadcast reports as still available.
      player.setActivityDecisionTime(new ActivityDecisionTime(newTime.intValue(),newTime.intValue(),remaining, clock));
      table.getGame().onPlayerGotExtraTime(player.getNickname());
   }
}
