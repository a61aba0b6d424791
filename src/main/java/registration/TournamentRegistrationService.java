/*
 * Entry point for tournament registration on the client, covering scheduled tournaments and
 * IxdeBex waiting lists. The four handle methods pass user requests to request handlers built once
 * in the constructor, which POST a register or unregister action and judge the first reply. On
 * login, onLoginSuccess attaches a notification handler to each of four channels. When the server
 * pushes a reference on one, that handler POSTs a check-response and posts the outcome on the
 * MessageBus. Notification handlers exist only after onLoginSuccess has run, while requests can be
 * sent as soon as the service is built.
 */
package registration;

import app.client2.ClientSettings;
import app.job.SessionId;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.session.GameSession;
import app.session.LoginListener;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.StringKey;
import message2.AmountFlagMessage;
import message2.AmountMessage;
import message2.NamedTournamentMessage;
import message2.StringMessage;
import messaging.MessageBus;
import messaging.MessageFilter;

import java.util.Map;

public class TournamentRegistrationService
        implements LoginListener, GameSession {
    /**
     * Keys of the channels whose streams feed the notification handlers, one per request kind.
     */
    private static final StringKey scheduledRegistrationNotification =
            new StringKey("scheduled-registration-notification");
    private static final StringKey scheduledUnregistrationNotification =
            new StringKey("scheduled-unregistration-notification");
    private static final StringKey ixdeBexRegistrationNotification =
            new StringKey("ixdebex-registration-notification");
    private static final StringKey ixdeBexUnregistrationNotification =
            new StringKey("ixdebex-unregistration-notification");
    private GfpClient client;
    private MessageBus eventBus;
    private final ScheduledRegisterRequestHandler scheduledRegistrationHandler;
    private final ScheduledUnregisterRequestHandler scheduledUnregistrationHandler;
    private final IxdeBexRegisterRequestHandler ixdeBexRegistrationHandler;
    private final IxdeBexUnregisterRequestHandler ixdeBexUnregistrationHandler;
    private MessageFormatter messageFormatter;
    private ClientSettings userAccount;

    public TournamentRegistrationService(GfpClient client, MessageBus eventBus, MessageFormatter messageFormatter,
                                         ClientSettings userAccount) {
        this.client = client;
        this.eventBus = eventBus;
        this.messageFormatter = messageFormatter;
        this.userAccount = userAccount;
        // getSupervisorName is read once here for the request handlers, whereas onLoginSuccess
        // reads it again for each notification handler.
        this.scheduledRegistrationHandler = new ScheduledRegisterRequestHandler(client, eventBus, messageFormatter, userAccount.getSupervisorName());
        this.scheduledUnregistrationHandler = new ScheduledUnregisterRequestHandler(client, eventBus, messageFormatter, userAccount.getSupervisorName());
        this.ixdeBexRegistrationHandler = new IxdeBexRegisterRequestHandler(client, messageFormatter, userAccount.getSupervisorName());
        // The IxdeBex unregister handler takes no supervisor name, since its describer needs only
        // the formatter.
        this.ixdeBexUnregistrationHandler = new IxdeBexUnregisterRequestHandler(client, messageFormatter);
    }

    @Override
    public void onLoginSuccess(String sessionKey, int mode, String label, long timestamp, Map options) {
        Log.getInstance().debug(this, "Observing registrations.");
        // New notification handlers are built on every call, each with its own dispatcher on the
        // same client.
        client.getChannel(scheduledRegistrationNotification).
                attachStream(new ScheduledRegistrationHandler(client, eventBus, messageFormatter, userAccount.getSupervisorName()));
        client.getChannel(scheduledUnregistrationNotification).
                attachStream(new ScheduledUnregistrationHandler(client, eventBus, messageFormatter, userAccount.getSupervisorName()));
        client.getChannel(ixdeBexRegistrationNotification).
                attachStream(new IxdeBexRegistrationHandler(client, eventBus, messageFormatter, userAccount.getSupervisorName()));
        client.getChannel(ixdeBexUnregistrationNotification).
                attachStream(new IxdeBexUnregistrationHandler(client, eventBus, messageFormatter));
    }

    @Override
    public MessageFilter getMessageFilter() {
        // A new filter for the application session id is returned on each call.
        return new MessageFilter(SessionId.forApplication());
    }

    /**
     * Each handle method forwards straight to its request handler; results arrive later through
     * onResponse and the bus.
     */
    public void handleScheduledRegisterRequest(NamedTournamentMessage request) {
        scheduledRegistrationHandler.handleRegisterRequest(request);
    }

    public void handleScheduledUnregisterRequest(StringMessage registrationReference) {
        scheduledUnregistrationHandler.handleUnregisterRequest(registrationReference);
    }

    public void handleIxdeBexRegisterRequest(AmountFlagMessage request) {
        ixdeBexRegistrationHandler.handleRegisterRequest(request);
    }

    public void handleIxdeBexUnregisterRequest(AmountMessage request) {
        ixdeBexUnregistrationHandler.handleUnregisterRequest(request);
    }
}
