/*
 * Runnable that reports a failed token request to its callback when the executor runs it, carrying
 * the provider that queued it.
 */
package app.token;

class CallbackNotifier implements Runnable {

    final TokenCallback callback;
    final FallbackTokenProvider owner;

    CallbackNotifier(FallbackTokenProvider owner, TokenCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure();
    }
}
