/*
 * Visibility state for the reconnect prompt, driven by client status events. Waiting for a
 * reconnect decision shows it, and reaching CONNECTED hides it if it was showing; other statuses
 * change nothing. It registers with the table's hand context on construction, and
 * ReconnectDialog.dispose calls unregister.
 */
package app.reconnect;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.view.PanelController;
import table.TableContext;

public class ReconnectHandler extends PanelController implements ClientStatusListener {
    private TableContext session;

    public ReconnectHandler(TableContext session) {
        super(session.getMessageFormatter());
        this.session = session;
        register();
    }

    void register() {
        session.getTable().getHandContext().addListener(this);
    }

    void unregister() {
        session.getTable().getHandContext().removeListener(this);
    }

    @Override
    public void onClientStatus(ClientEvent status) {
        if (status.getType() == ClientStatusType.WAITING_FOR_RECONNECT_DECISION) {
            setVisible(true);
        } else if (status.getType() == ClientStatusType.CONNECTED && isVisible()) {
            setVisible(false);
        }
    }
}
