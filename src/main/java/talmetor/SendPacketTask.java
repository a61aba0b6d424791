/*
 * Queued by AsyncConnection.sendPacket; when the executor runs it, the packet is written to the
 * owner's connection as it is at that moment.
 */
package talmetor;

import org.jivesoftware.smack.packet.Packet;

class SendPacketTask implements Runnable {
    final Packet packet;
    final AsyncConnection owner;

    SendPacketTask(final AsyncConnection owner, final Packet packet) {
        this.owner = owner;
        this.packet = packet;
    }

    @Override
    public void run() {
        owner.connection.sendPacket(packet);
    }
}
