package app.chat2;

/**
 * Receives a text message
 */
public interface MessageListener2
{
    /**
     * Despite its name, the argument is the message text, such as "CASINO".
     */
    void onMessage(String address);
}
