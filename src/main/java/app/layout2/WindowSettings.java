package app.layout2;

/**
 * Restores the window's scale and whether its side is open when the window opens.
 */
public class WindowSettings extends WindowAdapter {
    private final double scale;
    private final boolean expanded;
    private Window window;

    public WindowSettings(double scale, boolean expanded) {
        this.scale = scale;
        this.expanded = expanded;
    }

    public void attach(Window window) {
        this.window = window;
    }

    public void onOpen() {
        window.setScale(scale);
        window.setResizable(expanded);
    }
}
