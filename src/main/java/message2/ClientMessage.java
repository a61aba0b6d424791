package message2;

import com.melvanix.gfp.client.DisconnectReason;
import messaging.Message2;

public class ClientMessage extends Message2 {
    private DisconnectReason client;

    public ClientMessage(DisconnectReason client) {
        this.client = client;
    }

    public DisconnectReason getClient() {
        return client;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ClientMessage that = (ClientMessage) o;

        // compared by reference: equal only when both hold the same DisconnectReason instance or
        // both hold null
        if (client != that.client) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // a null reason hashes to 0, which matches equals treating two nulls as equal
        return (client != null ? client.hashCode() : 0);
    }
}
