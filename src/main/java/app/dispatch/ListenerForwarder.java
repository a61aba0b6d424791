/*
 * Wraps a user-info callback so results arriving on any thread reach it on the Swing event thread,
 * one queued task per result.
 */
package app.dispatch;

import chat.Avatar;
import chat.UserInfoCallback;

import javax.swing.SwingUtilities;

public class ListenerForwarder implements UserInfoCallback {

    UserInfoCallback target;

    public ListenerForwarder(UserInfoCallback target) {
        this.target = target;
    }

    @Override
    public void onUserInfo(Avatar event) {
        ForwardTask task = new ForwardTask(this, event);
        SwingUtilities.invokeLater(task);
    }

}
