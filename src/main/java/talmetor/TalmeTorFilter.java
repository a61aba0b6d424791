package talmetor;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

class TalmeTorFilter implements PacketFilter {

    private final AsyncConnection connection;

    TalmeTorFilter(final AsyncConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean accept(Packet packet) {
        // Only IQs whose sender, with any resource removed and case ignored, equals "talmetor."
        // plus the service name.
        return packet instanceof IQ && packet.getFrom() != null && isTalmeTorService(packet.getFrom());
    }

    private boolean isTalmeTorService(String from) {
        int slash = from.indexOf('/');
        // "talmetor.x/res" becomes "talmetor.x".
        String bare = slash >= 0 ? from.substring(0, slash) : from;
        return bare.equalsIgnoreCase("talmetor." + connection.getServiceName());
    }
}
