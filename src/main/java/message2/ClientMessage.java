/*
 * A message carrying a DisconnectReason, with equality and hashing based on that reason alone.
 */
package message2;

import com.melvanix.gfp.client.DisconnectReason;
import messaging.Message2;

public class ClientMessage extends Message2 {
    private DisconnectReason reason;

    public ClientMessage(DisconnectReason reason) {
        this.reason = reason;
    }

    public DisconnectReason getReason() {
        return reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ClientMessage that = (ClientMessage) o;

        // Reasons are compared by identity, so two messages are equal only when they hold the same
        // reason instance or both hold null.
        if (reason != that.reason) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null reason hashes to 0, which keeps two messages with null reasons in the same
        // bucket, as equals requires.
        return (reason != null ? reason.hashCode() : 0);
    }
}
