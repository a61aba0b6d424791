package app.layout2;

/**
 * Gives the window its title when attached and takes each title the content passes on.
 */
public class TitleDecorator extends WindowAdapter {
    private final String title;
    private Window window;

    public TitleDecorator(String title) {
        this.title = title;
    }

    public void attach(Window window) {
        this.window = window;
        window.setWindowTitle(title);
    }

    public void setTitle(String title) {
        window.setWindowTitle(title);
    }
}
