package adapters;

import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;

/**
 * A table listener that hears only the table being opened, once its name and seats are known. The
 * event carries no name, so null is passed on.
 */
public abstract class TableNameAdapter implements HandEventListener {

    public void onHandEvent(HandEvent event) {
        if (event.getType() == HandEventType.OPENED) {
            onTableNameChanged(null);
        }
    }

    public abstract void onTableNameChanged(String tableName);
}
