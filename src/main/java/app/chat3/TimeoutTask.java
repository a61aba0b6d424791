/*
 * Ends the post-elimination window: it resets the player state and refreshes, which hides the
 * input unless the client is seated.
 */
package app.chat3;

class TimeoutTask implements Runnable {
    final PlayerChatListener listener;

    TimeoutTask(PlayerChatListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.resetState();
        listener.owner.refreshView();
    }
}
