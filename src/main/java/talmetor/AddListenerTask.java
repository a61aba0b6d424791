/*
 * Runs on the owning AsyncConnection's executor and registers the listener with the filter on the
 * owner's connection, wrapped in a SwingPacketListener so each matched packet is handled on the
 * Swing event thread.
 */
package talmetor;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.filter.PacketFilter;

class AddListenerTask implements Runnable {

    final PacketListener listener;
    final PacketFilter filter;
    final AsyncConnection owner;

    AddListenerTask(final AsyncConnection owner, final PacketListener listener, final PacketFilter filter) {
        this.owner = owner;
        this.listener = listener;
        this.filter = filter;
    }

    @Override
    public void run() {
        owner.connection.addPacketListener(new SwingPacketListener(listener), filter);
    }
}
