/*
 * Bundles a TournamentKey built from a name, a Credentials object and an enabled flag, all final
 * and set only by the constructor.
 */
package message2;

import app.events.Credentials;
import messaging.Message2;
import tournament.TournamentKey;

public class ChannelLoginMessage extends Message2 {
    private final TournamentKey tournamentKey;
    private final Credentials credentials;
    private final boolean enabled;

    public ChannelLoginMessage(String name, Credentials credentials, boolean enabled) {
        this.tournamentKey = new TournamentKey(name);
        this.credentials = credentials;
        this.enabled = enabled;
    }

    public TournamentKey getTournamentKey() {
        return tournamentKey;
    }

    /**
     * Reads through to the Credentials on every call, so a null Credentials throws
     * NullPointerException here rather than in the constructor.
     */
    public String getCredentialKey() {
        return credentials.getKey();
    }

    public String getCredentialSecret() {
        return credentials.getSecret();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
