/*
 * Wires a connection manager to a direct dispatcher and records each session it reports to its
 * result listeners. Messages for the partitions session go to an action list built with that same
 * manager. The lobby handler gets a table message and a join success for partition 202, and then
 * two state-complete indications are sent. The recorded list must hold the partition exactly once.
 */
package app.busted;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.client2.ClientSettings;
import app.job.SessionId;
import app.lobby3.LobbyHandler;
import app.lobby4.TournamentKind;
import app.table.GameRepository;
import app.tablerequest.TableSeating;
import app.text.JoinPartitionSuccessMessage;
import app.text.TableMessage;
import clock.SystemClock;
import connection2.ResultListener;
import events.DirectMessageDispatcher;
import messaging.FilteredMessage;
import messaging.MessageFilter;
import net.soltetix.StateCompleteIndication;
import poker.connection.ConnectionManager;

/**
 * A tournament partition in the table status tracker: the lobby handler connects and joins it, and
 * its state snapshot, routed to the partitions' table message handlers, tells the tracker's result
 * listeners (the lobby views) of the tournament, once however many snapshots follow.
 */
public class PartitionStatusTest {

    @Test
    public void thePartitionsSnapshotTellsTheLobbyViewsOnce() {
        SessionId partition = SessionId.forPartition(202L);
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        ConnectionManager tracker = new ConnectionManager(bus);
        final List told = new ArrayList();
        tracker.addResultListener(new ResultListener() {
            public void onResult(SessionId game) {
                told.add(game);
            }
        });
        // Only the seating, over the shared repository, and the tracker are given, and the other
        // collaborators are null. The test relies on the two lobby messages using none of them.
        LobbyHandler lobby = new LobbyHandler(null, null, null, null, null, null, new TableSeating(registry, null), null,
                null, null, tracker, null, null, null, null, null);
        // Registered under the partitions session rather than partition 202's own session. Each
        // indication below is sent under that same filter while carrying partition 202.
        bus.register(new MessageFilter(SessionId.forPartitions()), new TableActionListFactory(
                new ActionFactory(null, registry, null, null, null, null, null, null), bus, null, null, tracker)
                .createAction(SessionId.forPartitions()));

        lobby.handle(new TableMessage(202L, TournamentKind.SCHEDULED));
        lobby.handle(new JoinPartitionSuccessMessage(partition, TournamentKind.SCHEDULED));
        bus.send(new FilteredMessage(new MessageFilter(SessionId.forPartitions()), new StateCompleteIndication(partition)));
        // A second identical snapshot; the single entry asserted below shows that a repeat is not
        // reported again.
        bus.send(new FilteredMessage(new MessageFilter(SessionId.forPartitions()), new StateCompleteIndication(partition)));

        // Compared as the list's string form with one element, so a second report would show as a
        // comma-separated duplicate.
        assertEquals("[" + partition + "]", told.toString());
    }
}
