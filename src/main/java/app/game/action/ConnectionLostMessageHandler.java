/*
 * When the connection to a table is lost, marks the client's hand context as disconnected and
 * tells the game. The table is found from the message payload, which is cast to a SessionId.
 */
package app.game.action;

import app.job.SessionId;
import app.logging.Log;
import app.table.ConnectionStatus;
import app.table.Table;
import app.table.TableRegistry;
import app.text.PlayerObjectMessage;

public class ConnectionLostMessageHandler extends TableAction
{
    private PlayerObjectMessage message;

    public ConnectionLostMessageHandler(PlayerObjectMessage message, TableRegistry table)
    {
        super(table);
        this.message = message;
    }

    @Override
    public void execute()
    {
       Table table = getTable().getTable((SessionId)message.getPayload());
       // An unknown session yields no table; that case is only logged, and nothing else changes.
       if (table != null)
       {
          table.getHandContext().setConnectionStatus(ConnectionStatus.disconnected());
          table.getGame().onConnectionLost();
       }
       else
       {
          Log.getInstance().error("ConnectionLostMessageHandler: NO TABLE");
       }
    }
}
