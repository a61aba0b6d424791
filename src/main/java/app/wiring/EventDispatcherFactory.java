package app.wiring;

import app.client.settings.DisplaySettings;
import app.layout2.WindowContent;
import app.login.LoginStateObserver;

public class EventDispatcherFactory {
    public static LoginStateObserver createDispatcher(final DisplaySettings settings, final WindowContent window) {
        final EdtDispatchingListener loginListener = new EdtDispatchingListener(window);
        // When the session-terminated or gambling-problem message is enabled, error states are filtered
        // out before the window is hidden.
        final boolean minimalUi = settings.getSessionTerminatedMessageEnabled() || settings.getGamblingProblemMessageEnabled();
        return minimalUi ? new FilteredListener(loginListener) : loginListener;
    }
}
