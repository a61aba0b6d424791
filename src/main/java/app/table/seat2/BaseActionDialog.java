/*
 * Base for z-order 40 dialog layers that must react when a timeout closes them;
 * DialogTimeoutAdapter calls onAutoAction.
 */
package app.table.seat2;

import app.messages.MessageFormatter;
import app.view.PanelLayer;

public abstract class BaseActionDialog extends PanelLayer {
    public BaseActionDialog(MessageFormatter formatter) {
        super(true, ZORDER_40, formatter);
    }

    public abstract void onAutoAction();
}
