package app.ixdebex;

import static org.junit.Assert.assertEquals;

import app.busted.RegistrationPoller;
import app.job.SessionId;
import app.lobby3.LobbyHandler;
import events.DirectMessageDispatcher;
import messaging.MessageFilter;
import messaging.MessageSink;
import message2.ProtocolV1Message;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IxdeBexPingHandlerTest {

    /**
     * A sit and go the server lists among the player's joined containers ("SnG5") is handed, as
     * the start wires it, over the core bus to the lobby handler, which asks for the player's
     * registrations.
     */
    @Test
    public void aJoinedSitAndGoAsksForTheRegistrations() {
        final List posted = new ArrayList();
        MessageSink server = (MessageSink) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MessageSink.class}, (proxy, method, args) -> {
                    posted.add(args[0]);
                    return null;
                });
        RegistrationPoller registrationPoller = new RegistrationPoller(10000);
        registrationPoller.attach(server);
        DirectMessageDispatcher coreListener = new DirectMessageDispatcher();
        coreListener.subscribe(new MessageFilter(SessionId.forApplication()), new LobbyHandler(null,
                registrationPoller, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null));

        new IxdeBexPingHandler(coreListener).onContainerJoined(201L);

        assertEquals(1, posted.size());
        assertEquals(ProtocolV1Message.class, posted.get(0).getClass());
    }
}
