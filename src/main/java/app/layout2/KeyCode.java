package app.layout2;

/**
 * The keys the client binds actions to. The name of each is its KeyStroke text.
 */
public enum KeyCode {
    F1, F2, F3, F4, F5, F6, F7, F8, F9, UP, DOWN, ENTER;

    public String getName() {
        return name();
    }

    public String getKeyStroke() {
        return name();
    }
}
