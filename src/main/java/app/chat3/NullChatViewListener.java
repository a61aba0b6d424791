/*
 * No-op listener that ChatSession installs when no presenter is attached.
 */
package app.chat3;


public class NullChatViewListener implements ChatViewListener {
    @Override
    public void onChatStarted() {
    }

    @Override
    public void onChatStopped() {
    }

    @Override
    public void onChatMessage() {
    }
}
