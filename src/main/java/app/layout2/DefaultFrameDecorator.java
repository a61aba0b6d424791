package app.layout2;

/**
 * Lays the frame out and shows it when the content opens, and hides it when the content is hidden.
 * A window made with a scale strategy scales by it; one made not to come forward opens behind the
 * others.
 */
public class DefaultFrameDecorator extends WindowAdapter {
    private final boolean toFront;
    private final ScaleStrategy scaling;
    private Window window;

    public DefaultFrameDecorator() {
        this(true, null);
    }

    public DefaultFrameDecorator(boolean toFront, ScaleStrategy scaling) {
        this.toFront = toFront;
        this.scaling = scaling;
    }

    public void attach(Window window) {
        this.window = window;
        if (scaling != null) {
            window.setLayoutStrategy(scaling);
        }
    }

    public void onOpen() {
        window.pack();
        window.setVisible(true);
        if (toFront) {
            window.toFront();
        }
    }

    public void onHide() {
        window.setVisible(false);
    }
}
