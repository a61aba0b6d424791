/*
 * On a blocked-from-playing indication, marks the client's hand context as disconnected and tells
 * the game. When no table matches the context, the indication is dropped without logging, unlike
 * ConnectionLostMessageHandler.
 */
package app.game.action;

import app.table.ConnectionStatus;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.BlockedFromPlayingIndication;

public class PlayerStatusHandler extends TableAction
{
   private BlockedFromPlayingIndication seatInfo;

   public PlayerStatusHandler(BlockedFromPlayingIndication seatInfo, TableRegistry table)
   {
      super(table);
      this.seatInfo = seatInfo;
   }

   @Override
   void execute()
   {
      Table table = getTable().getTable(seatInfo.getContext());
      if (table != null)
      {
         table.getHandContext().setConnectionStatus(ConnectionStatus.disconnected());
         table.getGame().onBlockedFromPlaying();
      }
   }
}
