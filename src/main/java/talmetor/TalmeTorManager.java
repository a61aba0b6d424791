package talmetor;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.ProviderManager;

import app.logging.Log;

class TalmeTorManager {
    static final Log LOG = Log.getInstance();

    private AsyncConnection connection;
    private final TalmeTorCallback callback;

    public TalmeTorManager(final AsyncConnection connection, final TalmeTorCallback callback) {
        this.connection = connection;
        this.callback = callback;

        TalmeTorIqProvider provider = new TalmeTorIqProvider();
        // Queries in this namespace are parsed by TalmeTorIqProvider into the state and announce
        // IQ types.
        ProviderManager.getInstance().addIQProvider("query", "com:ongame:poker:talmetor", provider);
    }

    public void requestState() {
        // Each chat login's session gets the listener (a new game login's chat logout disconnects,
        // which drops the connection's packet listeners). It is registered through the executor,
        // ahead of the request, so packets that arrive before that task runs do not reach it.
        this.connection.addListener(new TalmeTorPacketListener(this, callback), new TalmeTorFilter(connection));
        final IQ iq = TalmeTorIqFactory.createStateRequest();
        iq.setTo(buildRecipient());
        connection.sendPacket(iq);
    }

    public void sendTalrotixUpdate(OperationType operation, long gameContainer) {
        IQ iq = TalmeTorIqFactory.createTalrotixRequest(operation, gameContainer);
        iq.setTo(buildRecipient());
        connection.sendPacket(iq);
    }

    public void sendTournamentUpdate(OperationType operation, String ref, Long expiryTime) {
        IQ iq = TalmeTorIqFactory.createTournamentRequest(operation, ref, expiryTime);
        iq.setTo(buildRecipient());
        connection.sendPacket(iq);
    }

    /**
     * Service name "chat.host" gives "talmetor.chat.host"; TalmeTorFilter only accepts replies
     * from this same address.
     */
    private String buildRecipient() {
        return String.format("talmetor.%s", connection.getServiceName());
    }
}
