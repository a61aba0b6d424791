package app.layout2;

/**
 * Closes the window when its content is hidden.
 */
public class CloseOnHideDecorator extends WindowAdapter {
    private Window window;

    public void attach(Window window) {
        this.window = window;
    }

    public void onHide() {
        window.close();
    }
}
