/*
 * These tests check DirectMessageDispatcher routing. A message sent with a session id goes only to
 * listeners subscribed under that filter, one sent without an id goes to all of them in
 * subscription order, and one that no listener method accepts goes to the added handler. Each
 * delivery is recorded in the received list in arrival order.
 */
package events;

import static org.junit.Assert.assertEquals;

import app.job.SessionId;
import java.util.ArrayList;
import java.util.List;
import message2.LongMessage;
import message2.NoopMessage;
import messaging.MessageFilter;
import messaging.StartStopListener;
import org.junit.Test;

public class DirectMessageDispatcherTest {
    private final List<String> received = new ArrayList<String>();

    /**
     * Only onLong is declared, so a NoopMessage finds no listener and falls through to the
     * handler.
     */
    public class Listener implements StartStopListener {
        private final String name;

        Listener(String name) {
            this.name = name;
        }

        public void onLong(LongMessage message) {
            received.add(name + ":" + message.getValue());
        }
    }

    /** A filtered message reaches only the listeners under its filter; an unfiltered one reaches all; one nobody takes goes to the handlers. */
    @Test
    public void messagesAreRoutedByFilterAndType() {
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        bus.subscribe(new MessageFilter(SessionId.forTable(1)), new Listener("table1"));
        bus.subscribe(new MessageFilter(SessionId.forTable(2)), new Listener("table2"));
        bus.addHandler(message -> received.add("unhandled:" + message.getClass().getSimpleName()));

        bus.send(SessionId.forTable(2), new LongMessage(5));
        bus.send(new LongMessage(6));
        bus.send(new NoopMessage());

        // The list shows the filtered message reaching table2 only, the unfiltered one reaching
        // table1 then table2, and the NoopMessage going to the handler.
        assertEquals(List.of("table2:5", "table1:6", "table2:6", "unhandled:NoopMessage"), received);
        assertEquals(true, bus.contains(SessionId.forTable(1)));
        // A newly built filter with the same session id removes the subscription, so filters are
        // matched by value.
        bus.unregister(new MessageFilter(SessionId.forTable(1)));
        assertEquals(false, bus.isRegistered(SessionId.forTable(1)));
    }
}
