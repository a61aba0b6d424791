package app.chat3;

/**
 * Told by ChatSession when its channel starts or stops and when a message arrives.
 */
public interface ChatViewListener {
    void onChatStarted();

    void onChatStopped();

    void onChatMessage();
}
