/*
 * Sends login success and failure to registered callbacks on the Swing event thread. Each event
 * copies the current set first, so callbacks added after the event is raised miss it. The set
 * gives no fixed notification order.
 */
package app.dispatch;

import chat.LoginCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

public class EventBroadcaster implements LoginCallback {

    private final Set listeners = new HashSet();

    public void addListener(LoginCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void onSuccess() {
        List snapshot = new ArrayList(listeners);
        NotifyStartedTask event = new NotifyStartedTask(this, snapshot);
        SwingUtilities.invokeLater(event);
    }

    @Override
    public void onFailure() {
        List snapshot = new ArrayList(listeners);
        NotifyStoppedTask event = new NotifyStoppedTask(this, snapshot);
        SwingUtilities.invokeLater(event);
    }

}
