/*
 * Checks how TournamentStarter turns a lobby row into a registration request, choosing the kind of
 * request by the lobby the row's subscription names. Each test builds a row with the row helper,
 * calls start with an empty Runnable and checks the type of the TournamentInfo it returns. A
 * waiting-list row gives a ConfiguredTournamentInfo scheduled on the row's waiting list id. A
 * scheduled tournament row gives a NamedTournamentInfo whose createGame builds a
 * NamedTournamentMessage.
 */
package app.lobby7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.model.GameStrategy;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import app.table.LobbyManager;
import lobby3.LobbySubscription;
import messaging.Message2;
import message2.NamedTournamentMessage;
import tabledata.TournamentData;
import tabledata.TournamentField;
import tournament.ConfiguredTournamentInfo;
import tournament.NamedTournamentInfo;
import tournament.TournamentInfo;
import waitinglist.WaitingListId;

import org.junit.Test;

/**
 * Registering from a lobby row: a sit-and-go registers through its waiting list, a scheduled
 * tournament by its name (the message the scheduled registration handler takes).
 */
public class TournamentStarterTest {

    private final TournamentStarter starter = new TournamentStarter(new LobbyManager(null, null, null));

    /**
     * Builds a row from alternating field and value pairs: even indexes are TournamentField keys
     * and odd ones their values, so an odd-length array throws on its last key. Row key 3 and
     * subscription number 1 are fixed, and only the lobby varies between tests.
     */
    private static GameStrategy row(LobbyId lobby, Object... fieldsAndValues) {
        TournamentData data = new TournamentData();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            data.put((TournamentField) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return new GameStrategy(new RowKey(3), new LobbySubscription(lobby, 1), data);
    }

    @Test
    public void aSitAndGoRegistersThroughItsWaitingList() {
        // The waiting list id goes in as a Long of 77 and is expected back as the schedule
        // WaitingListId(77).
        TournamentInfo info = starter.start(row(LobbyId.WAITING_LISTS,
                TournamentField.WAITING_LIST_ID, Long.valueOf(77),
                TournamentField.TOURNAMENT_NAME, "Turbo"), new Runnable() {
            public void run() {
            }
        });

        assertTrue(info instanceof ConfiguredTournamentInfo);
        assertEquals(new WaitingListId(77), ((ConfiguredTournamentInfo) info).getSchedule());
    }

    @Test
    public void aScheduledTournamentRegistersByName() {
        TournamentInfo info = starter.start(row(LobbyId.SCHEDULED_TOURNAMENTS,
                TournamentField.TOURNAMENT_NAME, "Sunday 100K"), new Runnable() {
            public void run() {
            }
        });

        assertTrue(info instanceof NamedTournamentInfo);
        // Only the type of the message createGame builds for "en" is checked, not its content.
        Message2 request = info.createGame("en");
        assertTrue(request instanceof NamedTournamentMessage);
    }
}
