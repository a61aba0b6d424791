package status;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.table.ConnectionStatus;

/**
 * Turns the hand context's connection events into overlay calls: connected or waiting for the
 * reconnect decision hides, disconnected shows the message, the table closed when the event
 * carries a disposed status.
 */
public abstract class StatusListener implements ClientStatusListener {

    public abstract void onHide();

    public abstract void onDisconnected();

    public abstract void onTableClosed();

    @Override
    public void onClientStatus(ClientEvent event) {
        switch (event.getType()) {
            case CONNECTED:
            case WAITING_FOR_RECONNECT_DECISION:
                onHide();
                break;
            case DISCONNECTED:
                Object[] args = event.getArgs();
                if (args.length > 0 && args[0] instanceof ConnectionStatus && ((ConnectionStatus) args[0]).isDisposed()) {
                    onTableClosed();
                } else {
                    onDisconnected();
                }
                break;
            default:
                break;
        }
    }
}
