/*
 * Checks that the tournament field map built by TournamentFieldFactory copies a lobby node's
 * properties into TournamentData. A GameStrategy row then reads those values as typed fields.
 * Coded values are decoded: monetary type 1 is play money, status 1 is OPEN, and a rebuy fee of -1
 * means no rebuy. Properties the node lacks leave their fields unset, and an unknown monetary code
 * throws.
 */
package app.tournament.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.model.GameStrategy;
import app.job.GameType;
import app.lobby2.PropertyId;
import app.lobby2.PropertyValue;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import app.tournament.protocol.TournamentMessageTypes;
import credits.MonetaryType;
import lobby.LobbyNodeInternal;
import lobby3.LobbySubscription;
import tabledata.TournamentData;
import tournament.TournamentStatus;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TournamentFieldFactoryTest {

    private final Map properties = new HashMap();

    /**
     * Each property is stored as a PropertyValue keyed by its own id, the form LobbyNodeInternal
     * is given below.
     */
    private void put(PropertyId id, Object value) {
        properties.put(id, new PropertyValue(id, value));
    }

    @Test
    public void aTournamentNodeFillsItsLobbyRow() {
        put(TournamentMessageTypes.NAME, "Sunday Special");
        put(TournamentMessageTypes.MONETARY_TYPE, Integer.valueOf(1));
        put(TournamentMessageTypes.STATUS, Integer.valueOf(1));
        put(TournamentMessageTypes.GAME_TYPE, Byte.valueOf((byte) 0));
        put(TournamentMessageTypes.ENROLLED, Integer.valueOf(12));
        put(TournamentMessageTypes.BUY_IN, Long.valueOf(1000));
        // A fee of -1 is read as rebuy not allowed, as the isRebuyAllowed assertion shows.
        put(TournamentMessageTypes.REBUY_FEE, Long.valueOf(-1));
        put(TournamentMessageTypes.GENERIC_3, Boolean.TRUE);
        TournamentData data = new TournamentData();

        // handle writes into data; the node's id supplier gives 5, which matches the RowKey used
        // for the row.
        TournamentFieldFactory.buildTournamentMap().handle(LobbyId.SCHEDULED_TOURNAMENTS,
                new LobbyNodeInternal(() -> 5L, properties), data);
        GameStrategy row = new GameStrategy(new RowKey(5), new LobbySubscription(LobbyId.SCHEDULED_TOURNAMENTS, 1), data);

        assertEquals("Sunday Special", row.getName());
        assertEquals(MonetaryType.PLAY_MONEY, row.getMonetaryType());
        assertEquals(TournamentStatus.OPEN, row.getStatus());
        assertEquals(GameType.fromTourCode((byte) 0), row.getGameType());
        assertEquals(12, row.getEntries());
        assertEquals(1000, row.getBuyIn().getAmount());
        assertFalse(row.isRebuyAllowed());
        assertTrue(data.getBoolean(tabledata.TournamentField.TOURNAMENT_GENERIC_3));
        // properties the node does not carry leave their fields empty
        assertFalse(data.contains(tabledata.TournamentField.BETTING_TYPE));
    }

    @Test(expected = RuntimeException.class)
    public void anUnknownMonetaryTypeIsRejected() {
        // Monetary type 7 is not a known code, so handle throws a RuntimeException.
        put(TournamentMessageTypes.MONETARY_TYPE, Integer.valueOf(7));
        TournamentFieldFactory.buildTournamentMap().handle(LobbyId.SCHEDULED_TOURNAMENTS,
                new LobbyNodeInternal(() -> 5L, properties), new TournamentData());
    }
}
