package app.view;

/**
 * Receives a message together with format arguments
 */
public interface FormattedListener extends StringListener {
    /**
     * Adds format arguments. The plain accept(String) comes from StringListener.
     */
    void accept(String message, Object... args);
}
