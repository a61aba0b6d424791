package message2;

import params.ClientSettings;
import messaging.Message2;

import java.util.UUID;

public class ConnectionRequest extends Message2 {

    private final String clientName;
    private final UUID uuid;
    private ClientSettings settings;

    /**
     * falls back to default ClientSettings when none are given
     */
    public ConnectionRequest(String clientName) {
        this(clientName, new ClientSettings());
    }

    public ConnectionRequest(String clientName, ClientSettings settings) {
        this.clientName = clientName;
        // a new random UUID for every request, not derived from the client name
        this.uuid = UUID.randomUUID();
        this.settings = settings;
    }

    public String getClientName() {
        return clientName;
    }

    public UUID getUuid() {
        return uuid;
    }

    public ClientSettings getSettings() {
        return settings;
    }
}
