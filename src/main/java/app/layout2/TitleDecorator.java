package app.layout2;

/**
 * Gives the window its title when attached and takes each title the content passes on; as a
 * message sink it shows each message as the title.
 */
public class TitleDecorator extends WindowAdapter implements MessageSink {
    private final String title;
    private Window window;

    public TitleDecorator() {
        this("");
    }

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

    public void display(String message) {
        setTitle(message);
    }
}
