/*
 * Wraps a listener so that each packet is queued as a ProcessPacketTask to the Swing event thread,
 * which handles the packets in the order they arrived.
 */
package talmetor;

import javax.swing.SwingUtilities;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

class SwingPacketListener implements PacketListener {

    final PacketListener listener;

    public SwingPacketListener(PacketListener listener) {
        this.listener = listener;
    }

    @Override
    public void processPacket(Packet packet) {
        SwingUtilities.invokeLater(new ProcessPacketTask(this, packet));
    }

}
