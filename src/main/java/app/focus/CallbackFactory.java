/*
 * Binds each TableContext to the shared FocusHandler by wrapping both in a DefaultFocusEvents.
 */
package app.focus;

import table.TableContext;

public class CallbackFactory {
    private FocusHandler handler;



    public CallbackFactory(FocusHandler handler) {
        this.handler = handler;
    }



    public FocusEvents createCallbacks(TableContext context) {
        return new DefaultFocusEvents(context, handler);
    }
}
