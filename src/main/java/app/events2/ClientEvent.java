package app.events2;

/**
 * A client status change handed to each ClientStatusListener, with the arguments that go with it.
 */
public class ClientEvent {

    private final ClientStatusType type;
    private final Object[] args;

    public ClientEvent(ClientStatusType type, Object... args) {
        this.type = type;
        this.args = args;
    }

    public ClientStatusType getType() {
        return type;
    }

    public Object[] getArgs() {
        return args;
    }

}
