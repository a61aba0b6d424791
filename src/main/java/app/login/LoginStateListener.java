/*
 * Notified by LoginManager of every fired LoginStateEvent, including logout events.
 */
package app.login;

import java.util.EventListener;

public interface LoginStateListener extends EventListener{
    void onStateChanged(LoginStateEvent event);
}
