/*
 * Callback receiving TableEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface TableEventListener extends EventListener {

    public void onTableEvent(TableEvent event);

}
