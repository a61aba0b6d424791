package app.channel;

// registers listeners for the messages of a given data class

public interface MessageRegistry {

    /**
     * Listeners are grouped by the data class's simple name.
     */
    void addListener(Class dataClass, MessageListener2 listener);

    void removeListener(Class dataClass, MessageListener2 listener);

}
