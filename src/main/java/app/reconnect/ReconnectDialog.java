/*
 * Table-level reconnect prompt that mirrors a ReconnectHandler's visibility through a dialog layer
 * and handles its two buttons. Retry hides the prompt and passes the context's current table to
 * the sender. Leave runs the callback the caller supplied. dispose removes the dialog listener and
 * unregisters the handler's hand-context listener.
 */
package app.reconnect;

import app.messages.LocalizationKey;
import app.table.Table;
import app.view.PanelLayer;
import app.view.StringListener;
import poker.game.GameTableListener;
import table.TableContext;

public class ReconnectDialog extends PanelLayer implements StringListener {
    private final GameTableListener sender;
    private final TableContext session;
    private final Runnable onLeave;

    public ReconnectDialog(ReconnectHandler model, ui.reconnect.ReconnectDialog dialog, GameTableListener sender, TableContext session, Runnable onLeave) {
        super(true, ZORDER_350, session.getMessageFormatter());
        this.sender = sender;
        this.session = session;
        this.onLeave = onLeave;

        setController(model);
        model.setListener(this);

        setLayer(dialog);
        dialog.addListener(this);
        dialog.setMessage(getMessages().format(LocalizationKey.RECONNECT_DIALOG_TEXT_TABLE));
    }

    @Override
    public void dispose() {
        ((ui.reconnect.ReconnectDialog)getLayer()).removeListener(this);
        ((ReconnectHandler)getController()).unregister();
    }

    @Override
    public void accept(String arg) {
        if (arg.equals("ACTION_RETRY")) {
            Table table = session.getTable();
            ((ReconnectHandler)getController()).setVisible(false);
            sender.onPlayerHandEnded(table);
        } else if (arg.equals("ACTION_LEAVE")) {
            onLeave.run();
        }
    }
}
