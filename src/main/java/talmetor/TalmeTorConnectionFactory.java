package talmetor;

import java.util.concurrent.ExecutorService;

import org.jivesoftware.smack.XMPPConnection;

import app.table.TalmeTorRepository;
import events.EventSink;
import jabber.connection.XmppConnectionAction;

public class TalmeTorConnectionFactory implements XmppConnectionAction {

    private final ExecutorService executor;
    private final TalmeTorRepository store;

    private TalmeTorSource starPlayers;

    public TalmeTorConnectionFactory(final ExecutorService executor,
                    TalmeTorRepository store,
                    TalmeTorSource starPlayers) {

        this.executor = executor;
        this.store = store;
        this.starPlayers = starPlayers;
    }

    /**
     * A null connection gets a listener that ignores every call, so callers need no null check.
     */
    public TalmeTorListener create(XMPPConnection connection, EventSink sink) {
        if (connection == null) {
            return new NullTalmeTorListener();
        }

        // Each call builds a new tracker, which registers another packet listener on this connection
        // at each chat login.
        AsyncConnection asyncConnection = new AsyncConnection(executor, connection);
        return new TalmeTorTracker(asyncConnection, store, starPlayers);
    }

    @Override
    public Object execute(XMPPConnection connection, EventSink callback) {
        // The XmppConnectionAction entry point; the result is the TalmeTorListener built by
        // create.
        return create(connection, callback);
    }

}
