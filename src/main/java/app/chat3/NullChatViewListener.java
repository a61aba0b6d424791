package app.chat3;

import app.view.Lifecycle;

/**
 * Do-nothing listener, so ChatSession never calls a null listener.
 */
public class NullChatViewListener implements Lifecycle {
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
