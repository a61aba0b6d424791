package app.chat2;

/**
 * Receives a text message
 */
public interface MessageListener2
{
    void onMessage(String message);
}
