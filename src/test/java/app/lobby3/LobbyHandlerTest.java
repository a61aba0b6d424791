package app.lobby3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.text.TableMessage;
import message2.LongMessage;
import messaging.Message2;
import messaging.MessageBus;
import messaging.MessageFilter;
import poker.connection.ConnectionManager;

public class LobbyHandlerTest {

    private final List sent = new ArrayList();

    private final MessageBus transport = new MessageBus() {
        public void send(Message2 message) {
            sent.add(message);
        }

        public void send(MessageFilter filter, Message2 message) {
            sent.add(message);
        }

        public boolean contains(SessionId session) {
            return false;
        }
    };

    /**
     * A running scheduled tournament's info at login (the player is in it, its partition not yet
     * joined) asks to connect the partition, once (was an AssertionError: no TOURINFO_RECEIVED
     * transition from DISCONNECTED, which killed the poker thread at a re-login while registered).
     */
    @Test
    public void aScheduledTournamentsInfoConnectsItsPartition() {
        ConnectionManager connections = new ConnectionManager(transport);
        LobbyHandler handler = new LobbyHandler(null, null, null, null, null, null, null, null, null, null, connections,
                null, null, null, null, null);

        handler.handle(new TableMessage(202L, TournamentKind.SCHEDULED));
        handler.handle(new TableMessage(202L, TournamentKind.SCHEDULED));

        assertEquals(1, sent.size());
        assertEquals(202L, ((LongMessage) sent.get(0)).getValue());
    }
}
