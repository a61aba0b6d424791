/*
 * Composite OpenHandler that keeps handlers in the order they were added and delegates to the
 * first one whose accepts returns true. accepts reports whether any handler matches, and open
 * returns false when none does. Once an earlier handler accepts an address, later handlers are not
 * consulted, so the order of add calls sets priority.
 */
package app.address;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HandlerChain implements OpenHandler {

    private List handlers = new LinkedList();

    @Override
    public boolean accepts(Address address) {
        return findHandler(address) != null;
    }

    private OpenHandler findHandler(Address address) {
        OpenHandler found = null;
        for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
            OpenHandler handler = (OpenHandler) iterator.next();
            if (handler.accepts(address)) {
                found = handler;
                break;
            }
        }
        return found;
    }

    @Override
    public boolean open(Address address) throws IOException {
        OpenHandler handler = findHandler(address);
        if (handler != null)
            return handler.open(address);
        return false;
    }

    public void add(OpenHandler handler) {
        this.handlers.add(handler);
    }

}
