/*
 * Event wrapping one AuditRecord. Its type is always NEW_MESSAGE, because the field starts with
 * that value and is never reassigned.
 */
package app.events2;

import audit.AuditRecord;

public class MessageEvent {

    private MessageEventType type = MessageEventType.NEW_MESSAGE;
    private AuditRecord message;
    
    public MessageEvent(AuditRecord message) {
        this.message = message;
    }

    public MessageEventType getType() {
        return type;
    }

    public AuditRecord getMessage() {
        return message;
    }

}
