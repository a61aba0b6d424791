package app.view;

/**
 * A string listener that drops every message; it stands in until a real handler is set.
 */
public class NullMessageSink implements StringListener {

    public void accept(String message) {
    }
}
