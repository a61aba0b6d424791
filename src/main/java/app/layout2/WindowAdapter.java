package app.layout2;

import javax.swing.JRootPane;

/**
 * A WindowLifecycle that ignores every step; subclasses override the steps they need.
 */
public abstract class WindowAdapter implements WindowLifecycle {

    public void attach(Window window) {
    }

    public void setRootPane(JRootPane rootPane) {
    }

    public void onOpen() {
    }

    public void onHide() {
    }

    public void onClosing(WindowContent content) {
    }

    public void setTitle(String title) {
    }

    public void onDispose() {
    }
}
