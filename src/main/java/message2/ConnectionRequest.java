/*
 * A request to connect over a link id, carrying client settings and a UUID made when the request
 * is built. Two requests with the same link id still get different UUIDs.
 */
package message2;

import params.ClientSettings;
import messaging.Message2;

import java.util.UUID;

public class ConnectionRequest extends Message2 {

    private final String linkId;
    private final UUID uuid;
    /**
     * Not final, but there is no setter, so it keeps the constructor value.
     */
    private ClientSettings settings;

    public ConnectionRequest(String linkId) {
        // The one-argument form supplies a freshly constructed ClientSettings.
        this(linkId, new ClientSettings());
    }

    public ConnectionRequest(String linkId, ClientSettings settings) {
        this.linkId = linkId;
        // a new random UUID for every request, not derived from the link id
        this.uuid = UUID.randomUUID();
        this.settings = settings;
    }

    public String getLinkId() {
        return linkId;
    }

    public UUID getUuid() {
        return uuid;
    }

    public ClientSettings getSettings() {
        return settings;
    }
}
