/*
 * Decorating listener that passes a MessageEvent to the wrapped listener only when the filter
 * accepts the event's AuditRecord. Events the filter rejects are dropped without notice.
 */
package app.events2;

import audit.AuditRecord;

import util.collect.Filter;

public class MessageFilter implements MessageEventListener {

    private final MessageEventListener delegate;
    private final Filter filter;
    
    public MessageFilter(MessageEventListener delegate, Filter filter) {
        this.delegate = delegate;
        this.filter = filter;
    }
    
    @Override
    public void onMessage(MessageEvent event) {
        AuditRecord auditRecord = event.getMessage();
        // The filter is tested on the AuditRecord rather than on the event, so filters are written
        // against records.
        if(filter.test(auditRecord)) {
            delegate.onMessage(event);
        }
    }

}
