/*
 * Token provider chosen when the service is disabled: it reports itself unavailable and answers
 * every request with a failure callback.
 */
package app.token;

import security.SecureString;

import java.util.concurrent.Executor;

public class FallbackTokenProvider implements TokenProvider {

    private Executor executor;

    public FallbackTokenProvider(Executor executor) {
        this.executor = executor;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void requestToken(String tui, SecureString pin, TokenCallback callback) {
        // Failure goes through the executor, as the proxy's results do, so callers see the same
        // asynchronous pattern; tui and pin are ignored.
        executor.execute(new CallbackNotifier(this, callback));
    }
}
