package app.events;

/**
 * The description of a failed registration request: its title (key) and its text (secret), as the
 * failure describers build it for the message shown to the player.
 */
public class Credentials {
    private final String key;
    private final String secret;

    public Credentials(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }
}
