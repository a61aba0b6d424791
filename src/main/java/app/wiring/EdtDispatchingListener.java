/*
 * Hides the window content after any login state change, without looking at which state it was. It
 * queues a ControllerUpdateTask on the Swing event thread, so the hide runs there and not on the
 * notifying thread.
 */
package app.wiring;

import app.layout2.WindowContent;
import app.login.LoginStateObserver;
import app.login.LoginStateType;

import javax.swing.SwingUtilities;

final class EdtDispatchingListener implements LoginStateObserver {

    final WindowContent controller;

    EdtDispatchingListener(final WindowContent argController) {
        this.controller = argController;
    }

    @Override
    public void onStateChanged(final LoginStateType loginState) {
        SwingUtilities.invokeLater(new ControllerUpdateTask(this));
    }
}
