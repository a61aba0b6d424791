package app.wiring;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import app.client2.ClientSettings;
import app.components.GameComponent;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.table.GameRepository;
import clock.SystemClock;

public class ActivePlayerSourceTest {

    /**
     * The star-player service is told the games the player is at: the table of a cash game and the
     * table of a tournament he plays.
     */
    @Test
    public void theGamesAreTheTablesOfTheCashGamesAndTournaments() {
        final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        registry.createCashTable(107L).addTable(107L);
        registry.createTournament(SessionId.forPartition(202L), TournamentKind.SCHEDULED).addTable(20201L);
        GameComponent session = (GameComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GameComponent.class},
                (proxy, method, args) -> method.getName().equals("getTableRegistry") ? registry : null);

        assertEquals(new HashSet(Arrays.asList(Long.valueOf(107L), Long.valueOf(20201L))),
                new ActivePlayerSource(null, session).getTableIds());
    }
}
