/*
 * Hand event holding a type and optional arguments. The type-only constructor leaves args null,
 * and only getType exposes any data.
 */
package app.events2;

public class HandEvent {

    private HandEventType type;
    private Object[] args;
    
    public HandEvent(HandEventType type) {
        this.type = type;
    }

    public HandEvent(HandEventType type, Object... args) {
        this(type);
        this.args = args;
    }

    public HandEventType getType() {
        return type;
    }

}
