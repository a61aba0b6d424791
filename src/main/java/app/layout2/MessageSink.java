package app.layout2;

/**
 * Single-method receiver for text meant to be shown.
 */
public interface MessageSink {
    
    /**
     * @param message - The message to display
     */
    void display(String message);
    
}
