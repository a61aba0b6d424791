/*
 * Heartbeat settings read live from ClientSettings on each call; the token is also read from the
 * LoginManager on each call rather than stored.
 */
package app.wiring;

import app.client2.ClientSettings;
import app.login.LoginManager;

final class HeartbeatConfig implements app.heartbeat.HeartbeatConfig {

    final ClientSettings settings;

    final LoginManager session;

    HeartbeatConfig(final ClientSettings settings, final LoginManager session) {
        this.settings = settings;
        this.session = session;
    }

    @Override
    public int linkLookupIntervalMs() {
        // Fixed at 180000 milliseconds.
        return 60000 * 3;
    }

    @Override
    public int heartbeatIntervalMs() {
        return this.settings.getHeartbeatSeconds() * 1000;
    }

    @Override
    public int timeoutMs() {
        // A third of the heartbeat interval, using integer division. For example, 30 seconds gives
        // 30000 and a 10000 ms timeout, and 1 second gives 333.
        return this.heartbeatIntervalMs() / 3;
    }

    @Override
    public boolean isEnabled() {
        return this.settings.getHeartbeatEnabled();
    }

    @Override
    public boolean doNotValidateCerts() {
        return this.settings.getHttpsCertValidationDisabled();
    }

    @Override
    public String linkLookupKey() {
        return "HEARTBEAT";
    }

    @Override
    public String token() {
        return this.session.getToken();
    }
}
