package protocol;

import app.connection.ConnectionManager;
import app.delayed.api.DelayedScheduler;
import app.executor.SerialExecutor;
import gfp.net.GfpConnection;
import java.net.InetSocketAddress;

/**
 * Factory for creating instances of {@code ProtocolClient} objects.
 *
 * @see ProtocolClient
 */
public class ProtocolClientFactory {
    /**
     * Creates instance of ProtocolClient, using a given connectionfactory for creating
     * connections to a gfp proxy.
     *
     * @param connectionFactory connection factory for handling low level connections with server.
     * @param address the GFP server address.
     * @param executor the main executor for executing events.
     * @param scheduler the scheduler used for periodic events.
     * @param heartbeatInterval the heartbeat interval.
     * @return the protocol client instance used for all communication to GFP proxy.
     */
    public static ProtocolClient create(ConnectionManager connectionFactory, InetSocketAddress address,
                                        SerialExecutor executor,
                                        DelayedScheduler scheduler, long heartbeatInterval) {
        // Each call constructs a new GfpConnection and passes the connection service, address,
        // executor, scheduler and heartbeat interval through unchanged.
        return new GfpConnection(connectionFactory, address, executor, scheduler, heartbeatInterval);
    }
}
