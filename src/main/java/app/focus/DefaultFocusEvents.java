/*
 * Turns FocusEvents calls for one table context into FocusHandler calls: gained and lost pass the
 * context itself, while dismiss removes the interest by the table's session id.
 */
package app.focus;

import table.TableContext;

public class DefaultFocusEvents implements FocusEvents {
    private TableContext component;
    private FocusHandler handler;



    public DefaultFocusEvents(TableContext component, FocusHandler handler) {
        this.component = component;
        this.handler = handler;
    }



    public void gained() {
        handler.onFocusGained(component);
    }



    public void lost() {
        handler.onFocusLost(component);
    }



    public void dismiss() {
        handler.removeInterest(component.getTable().getSessionId());
    }
}
