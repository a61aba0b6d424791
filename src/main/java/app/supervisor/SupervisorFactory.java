/*
 * Picks a SupervisorHandler from the client settings. For the live service it builds the requester
 * chain around an HTTP dispatcher made from the GfpClient. The chain has three layers:
 * SupervisorInfoRequester inside RetryingSupervisorInfoRequester inside EdtDispatchingRequester,
 * and only the retrying layer gets the scheduled executor.
 */
package app.supervisor;

import app.client2.ClientSettings;
import app.http2.HttpRequestDispatcher;
import app.http2.HttpRequestSender;
import com.melvanix.gfp.client.GfpClient;
import session.supervisor.EdtDispatchingRequester;
import session.supervisor.RetryingSupervisorInfoRequester;
import session.supervisor.SupervisorInfoRequester;

import java.util.concurrent.ScheduledExecutorService;

public class SupervisorFactory {

    public static SupervisorHandler create(ClientSettings clientSettings, GfpClient client, ScheduledExecutorService scheduledExecutor) {
        final SupervisorHandler supervisor;
        // Test mode is checked before the service flag; only an enabled service outside test mode
        // gets the HTTP requester, all others a handler that does nothing.
        if (clientSettings.getSupervisorTestMode())
            supervisor = new TestModeSupervisor();
        else if (clientSettings.getSupervisorServiceEnabled())
            supervisor = createScheduled(new HttpRequestDispatcher(client), clientSettings, scheduledExecutor);
        else
            supervisor = new NoOpSupervisor();
        return supervisor;
    }

    /**
     * Takes any HttpRequestSender, so a sender other than HttpRequestDispatcher can be used. The
     * client settings go only to the innermost requester.
     */
    public static SupervisorHandler createScheduled(HttpRequestSender requestSender, ClientSettings clientSettings, ScheduledExecutorService scheduledExecutor) {
        return new EdtDispatchingRequester(new RetryingSupervisorInfoRequester(
                new SupervisorInfoRequester(requestSender, clientSettings), scheduledExecutor));
    }
}
