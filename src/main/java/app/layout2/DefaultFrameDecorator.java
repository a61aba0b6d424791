package app.layout2;

/**
 * Lays the frame out and shows it when the content opens, and hides it when the content is hidden.
 */
public class DefaultFrameDecorator extends WindowAdapter {
    private Window window;

    public void attach(Window window) {
        this.window = window;
    }

    public void onOpen() {
        window.open();
        window.setVisible(true);
        window.toFront();
    }

    public void onClose() {
        window.setVisible(false);
    }
}
