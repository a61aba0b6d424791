package app.notes.task;

import app.notes.result.NotifyResult;
import app.session.LoginListener;
import messaging.MessageSink;

import java.util.Map;

/**
 * The InitialSyncListener notifies the UI that the note service is loading the user's data.
 *
 * <p>The note service only need to notify the UI on first sync. Once we've notified the UI, we
 * no-op for all future updates.
 *
 */
public class InitialSyncListener implements LoginListener {
    private final MessageSink sink;
    private boolean notified = false;

    public InitialSyncListener(MessageSink sink) {
        this.sink = sink;
    }

    @Override
    public void onLoginSuccess(String sessionToken, int userId, String handle, long rolloverTime, Map quotas) {
        // The flag is never reset, so only the first successful login sends NotifyResult, even if
        // a different user logs in later.
        if (!notified) {
            notified = true;
            sink.send(new NotifyResult());
        }
    }
}
