/*
 * Builds a HeartbeatComponent with a new TimerScheduler for each call and a HeartbeatConfig over
 * the given settings; the same LoginManager goes to both the component and its config.
 */
package app.wiring;

import app.client2.ClientSettings;
import app.heartbeat.HeartbeatComponent;
import app.link.LinkServer;
import app.login.LoginManager;
import app.scheduling.TimerScheduler;

import java.util.concurrent.Executor;

public class HeartbeatFactory {
    public static HeartbeatComponent createHeartbeat(LoginManager login, LinkServer linkServer, ClientSettings settings, Executor executor) {
        final HeartbeatConfig einstellungen = new HeartbeatConfig(settings, login);
        return new HeartbeatComponent(login, new TimerScheduler(), executor, linkServer, einstellungen);
    }
}
