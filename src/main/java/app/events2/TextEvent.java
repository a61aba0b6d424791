/*
 * Text event pairing a ViewType with an Address. getMessageText returns that address's query, and
 * the type-only constructor supplies Address.EMPTY as the message.
 */
package app.events2;

import app.address.Address;

public class TextEvent {
        
    private Address message;
    private ViewType type;
    
    public TextEvent(ViewType type) {
        this(type, Address.EMPTY);
    }
    
    public TextEvent(ViewType type, Address message) {
        this.type = type;
        this.message = message;
    }

    public ViewType getType() {
        return type;
    }
    
    public String getMessageText() {
        return message.getQuery();
    }
    
    public Address getMessage() {
        return message;
    }

}
