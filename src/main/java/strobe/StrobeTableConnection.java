/*
 * Byte endpoint for one strobe table. Received bytes are unwrapped and, by their wrapping, routed
 * back to one of the three on-methods. Legacy frames are decoded to messages and passed to handle,
 * strobe frames are decoded to records and passed to visit, and pool frames are rejected. Both
 * accepted paths end at the TableListener proxy for the listeners added through addListener.
 */
package strobe;

import app.wrap.ByteSink;
import app.wrap.WrappedByteConsumer;
import app.wrap.Unwrapper;
import app.logging.Log;
import app.session.MessageFactory;
import app.job.SessionId;
import proxy.broadcast.ProxyBroadcaster;

public class StrobeTableConnection implements ByteSink, app.session.ByteSink {

    /**
     * Package-private because DecodedMessageListener reaches the proxy through this field.
     */
    final ProxyBroadcaster log = ProxyBroadcaster.create(TableListener.class);
    private final WrappedByteConsumer unwrapper = Unwrapper.UNWRAPPING;
    private final MessageFactory reader = new MessageFactory();
    private final TableMessageReceiver tableReceiver = new TableMessageReceiver(this);
    private final SessionId tableId;

    public StrobeTableConnection(SessionId tableId) {
        this.tableId = tableId;
    }

    public void addListener(TableListener listener) {
        log.addListener(listener);
    }

    @Override
    public void receive(byte[] bytes) {
        unwrapper.unwrap(bytes, this);
    }

    @Override
    public void onPool(byte[] data) {
        // A pool frame arriving here throws, so it never reaches a listener.
        throw new RuntimeException("Received a strobe pool message to a strobe table.");
    }

    /**
     * Legacy frames are decoded against this connection's table id before they are handled.
     */
    @Override
    public void onTableLegacy(byte[] data) {
        ((TableListener) log.getProxy()).handle(reader.decode(tableId, data));
    }

    @Override
    public void onTableStrobe(byte[] data) {
        Log.getInstance().debug(this, "Receiving strobe table message");
        tableReceiver.receive(data);
    }

}
