/*
 * Carries a WaitingListId built from the given name string, a Credentials object and an enabled
 * flag, all final.
 */
package message2;

import app.events.Credentials;
import messaging.Message2;
import waitinglist.WaitingListId;

public class LoginMessage extends Message2 {
    private final WaitingListId name;
    private final Credentials credentials;
    private final boolean enabled;

    public LoginMessage(String name, Credentials credentials, boolean enabled) {
        this.name = new WaitingListId(name);
        this.credentials = credentials;
        this.enabled = enabled;
    }

    public WaitingListId getName() {
        return name;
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
