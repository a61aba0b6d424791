/*
 * Run by SwingPacketListener on the Swing event thread, it passes one packet to its owner's
 * wrapped listener.
 */
package talmetor;

import org.jivesoftware.smack.packet.Packet;

class ProcessPacketTask implements Runnable {

    final Packet packet;
    final SwingPacketListener owner;

    ProcessPacketTask(SwingPacketListener owner, Packet packet) {
        this.owner = owner;
        this.packet = packet;
    }

    @Override
    public void run() {
        owner.listener.processPacket(packet);
    }
};
