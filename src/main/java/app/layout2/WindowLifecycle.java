package app.layout2;

import javax.swing.JRootPane;

/**
 * A decorator of a WindowContent, told when the window is attached, opened, hidden, closing,
 * retitled and disposed.
 */
public interface WindowLifecycle {

    void attach(Window window);

    void setRootPane(JRootPane rootPane);

    void onOpen();

    void onHide();

    /**
     * Called when the user closes the window.
     */
    void onClosing(WindowContent content);

    void setTitle(String title);

    void onDispose();
}
