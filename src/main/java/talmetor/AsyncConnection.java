/*
 * Hands listener registration and packet sending to an executor as AddListenerTask and
 * SendPacketTask, so callers never call the connection themselves; the tasks read the shared
 * connection field when they run.
 */
package talmetor;

import java.util.concurrent.ExecutorService;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;

class AsyncConnection {
    private final ExecutorService executor;
    XMPPConnection connection;

    public AsyncConnection(ExecutorService executor, XMPPConnection connection) {
        this.connection = connection;
        this.executor = executor;
    }

    public void addListener(PacketListener listener, PacketFilter filter) {
        this.executor.submit(new AddListenerTask(this, listener, filter));
    }

    public void sendPacket(Packet packet) {
        this.executor.submit(new SendPacketTask(this, packet));
    }

    /**
     * Read directly on the caller's thread, not through the executor.
     */
    public String getServiceName() {
        return connection.getServiceName();
    }
}
