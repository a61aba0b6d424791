/*
 * Carries a LinkResult target and a UUID, both supplied by the caller and final. Unlike
 * ConnectionRequest, no UUID is generated here.
 */
package message2;

import app.link.LinkResult;
import messaging.Message2;

import java.util.UUID;

public class ReconnectMessage extends Message2 {
    private final LinkResult target;
    private final UUID uuid;

    public ReconnectMessage(LinkResult target, UUID uuid) {
        this.target = target;
        this.uuid = uuid;
    }

    public LinkResult getTarget() {
        return target;
    }

    public UUID getUuid() {
        return uuid;
    }
}
