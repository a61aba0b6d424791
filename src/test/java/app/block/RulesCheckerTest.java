/*
 * Assembles a composite block check from a geolocation checker and a permission checker over a
 * client lock. The same instance goes to a table-request listener and to a registration guard
 * whose messenger writes to a direct dispatcher, and every message reaching the dispatcher's
 * handler is recorded. While the lock is held, a seat request and a registration send nothing.
 * After unlocking, both go through. Switching the table's settings to real money then makes the
 * seat request send nothing again.
 */
package app.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.clientlock.ClientLock;
import app.game.permissions.ActionPermissionChecker;
import app.geolocation.GeoLocationChecker;
import app.session4.ServerMessenger;
import app.table.Table;
import app.table.TournamentSettings;
import clock.SystemClock;
import com.melvanix.client.components.geolocator.api.GeoLocationServiceLoader;
import credits.Credits;
import credits.CreditsType;
import credits.MonetaryType;
import events.DirectMessageDispatcher;
import message2.NamedTournamentMessage;
import messaging.Message2;
import messaging.MessageHandler;
import seating.SeatId;
import tournament.NamedTournamentInfo;
import tournament.TournamentEventSink;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The rules checker as the start builds it (the geolocation and the client-lock checks), handed to
 * the table requests and to the tournament registration through the join service.
 */
public class RulesCheckerTest {

    @Test
    public void aLockedClientRefusesTableAndRegistrationActionsUntilUnlocked() {
        final List sent = new ArrayList();
        // The size assertions right after each call rely on the handler having run by the time
        // that call returns.
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        bus.addHandler(new MessageHandler() {
            public void handle(Message2 message) {
                sent.add(message);
            }
        });
        ClientLock clientLock = new ClientLock(3, null);
        CompositeBlockCheck rulesChecker = new CompositeBlockCheck();
        rulesChecker.addCheck(new GeoLocationChecker(GeoLocationServiceLoader.load()));
        rulesChecker.addCheck(new ActionPermissionChecker(clientLock));
        GamePlayBlockingListener tableRequests = new GamePlayBlockingListener(null, bus, rulesChecker);
        TournamentRegistrationGuard registration = new TournamentRegistrationGuard(
                new ServerMessenger(bus, null), rulesChecker);

        // Play money at first, so the unlocked seat request goes through. The same settings object
        // is switched to real money at the end to show the seat refused again.
        TournamentSettings playMoney = new TournamentSettings(null, false, new SystemClock());
        playMoney.setMonetaryType(MonetaryType.PLAY_MONEY);
        Table table = playMoney.addTable(4L);
        CreditsType chips = new CreditsType(MonetaryType.PLAY_MONEY);
        // Both credits use the play-money chip type, the same monetary type as the table.
        NamedTournamentInfo tournament = new NamedTournamentInfo(new Credits(100, chips), new Credits(10, chips),
                "Sunday", false, false, -1, null, "T-1", TournamentEventSink.NO_OP_SINK);

        clientLock.lock();
        tableRequests.sendSeatRequest(table, SeatId.of(2));
        registration.sendCommand(tournament, "en");
        // Zero: the lock blocks the table request and the registration alike, because both hold
        // the same composite check.
        assertEquals(0, sent.size());

        clientLock.unlock();
        tableRequests.sendSeatRequest(table, SeatId.of(2));
        registration.sendCommand(tournament, "en");
        // One seat request plus one registration. The registration is at index 1 because it was
        // sent second.
        assertEquals(2, sent.size());
        assertTrue(sent.get(1) instanceof NamedTournamentMessage);

        // Unlocked, a real-money seat is still refused while the location is not known to suit.
        playMoney.setMonetaryType(MonetaryType.REAL_MONEY);
        tableRequests.sendSeatRequest(table, SeatId.of(2));
        assertEquals(2, sent.size());
    }
}
