/*
 * Client event holding a type and an untyped argument array. getArgs returns the very array the
 * constructor received, so the meaning of the arguments depends on the type.
 */
package app.events2;

public class ClientEvent2 {

    private final ClientEventType type;
    private final Object[] args;

    public ClientEvent2(ClientEventType type, Object... args) {
        this.type = type;
        this.args = args;
    }

    public ClientEventType getType() {
        return type;
    }

    public Object[] getArgs() {
        return args;
    }
    
}
