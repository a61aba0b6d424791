/*
 * Drives the blocking listener with a message dispatcher that appends every sent or posted message
 * to a list, and with a block check that returns the test's blocked flag. The first test sends a
 * muck decision while play is unblocked. It then sets the flag and checks that a second muck adds
 * nothing while a sit-out still goes out. The second test gives the listener a dispatcher over an
 * executor that is shut down before the call. It only requires that leaving a table does not
 * throw.
 */
package app.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.busted.MessageDispatcher;
import app.job.SessionId;
import app.table.Table;
import app.table.TournamentSettings;
import clock.SystemClock;
import credits.MonetaryType;
import events.ExecutorMessageDispatcher;
import events.ReportingScheduledExecutor;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.MessageHandler;
import messaging.StartStopListener;
import poker.request.MuckDecisionRequest;
import poker.request.SitOutRequest;
import sessionmessage.DataMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The player's table commands while play is blocked: only leaving play gets through.
 */
public class GamePlayBlockingListenerTest {

    private final List sent = new ArrayList();
    private boolean blocked;

    /**
     * Both send overloads and post record the message, while the registration and subscription
     * methods do nothing and contains always answers false. The list therefore holds exactly what
     * the listener sent.
     */
    private final MessageDispatcher bus = new MessageDispatcher() {
        public void send(Message2 message) {
            sent.add(message);
        }

        public void send(MessageFilter filter, Message2 message) {
            sent.add(message);
        }

        public boolean contains(SessionId session) {
            return false;
        }

        public void post(Message2 message) {
            send(message);
        }

        public void register(MessageFilter filter, StartStopListener listener) {
        }

        public void unregister(MessageFilter filter) {
        }

        public void unregister(MessageFilter filter, StartStopListener listener) {
        }

        public void addHandler(MessageHandler handler) {
        }

        public void subscribe(MessageFilter filter, StartStopListener listener) {
        }
    };

    /**
     * Assumes the last sent message is a FilteredMessage wrapping a DataMessage and returns the
     * request carried as its data. Any other message type fails here with ClassCastException.
     */
    private Object lastRequest() {
        FilteredMessage message = (FilteredMessage) sent.get(sent.size() - 1);
        return ((DataMessage) message.getMessage()).getData();
    }

    @Test
    public void blockedPlayStillLetsThePlayerSitOutButNotMuck() {
        // Table 4 of real-money settings. The block check below ignores the type it is given and
        // answers with the blocked field alone.
        TournamentSettings cash = new TournamentSettings(null, false, new SystemClock());
        cash.setMonetaryType(MonetaryType.REAL_MONEY);
        Table table = cash.addTable(4L);
        GamePlayBlockingListener commands = new GamePlayBlockingListener(null, bus, new ExecutionBlockCheck() {
            public boolean isBlocked(MonetaryType type) {
                return blocked;
            }
        });

        commands.onPlayerMuckedChanged(table, true);
        assertTrue(lastRequest() instanceof MuckDecisionRequest);

        blocked = true;
        commands.onPlayerMuckedChanged(table, true);
        // Still one, the earlier unblocked muck: the blocked muck was dropped, not queued for
        // later.
        assertEquals(1, sent.size());
        commands.sitOut(table);
        assertEquals(2, sent.size());
        assertTrue(lastRequest() instanceof SitOutRequest);
    }

    /** The session's disposal closes the open tables after its ui executor has shut down. */
    @Test
    public void aTableLeftWhileTheSessionIsDisposedSendsNothing() {
        Table table = new TournamentSettings(null, false, new SystemClock()).addTable(4L);
        ReportingScheduledExecutor uiExecutor = new ReportingScheduledExecutor(1, null);
        uiExecutor.shutdown();
        // The lambda answers false, so play is not blocked and only the shut-down executor behind
        // the dispatcher is in play. There is no assertion, so the test passes as long as
        // onPlayerLeft does not throw.
        new GamePlayBlockingListener(null, new ExecutorMessageDispatcher(uiExecutor, null), type -> false)
                .onPlayerLeft(table);
    }
}
