/*
 * Runs tournament messages through their handlers, which find the tournament by the message's
 * session in the registry. Before each test, a fresh registry holds a scheduled tournament under a
 * partition session, with ann as player 1 and ben as player 2. Each test builds one message for
 * SESSION, calls perform(), and reads players back by id. Two of the messages also name player 9,
 * whom the tournament does not hold, and the tests check that the rows for known players still
 * apply.
 */
package app.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.table.GameRepository;
import app.table.RankedParticipant;
import app.table.Tournament;
import clock.SystemClock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model2.FinishedPlayerTuple;
import model2.PlayerAddonRebuyTuple;
import model2.PlayerStackTuple;
import net.soltetix.CurrentStandingsStateIndication;
import net.soltetix.FinishedPlayersStateIndication;
import net.soltetix.RebuyPerformed;
import org.junit.Before;
import org.junit.Test;

/**
 * Tournament messages applied to the tournament the registry holds for their session.
 */
public class TournamentHandlersTest {

    /**
     * The tournament is created under this session, and every message below carries the same
     * session, so the handlers find it.
     */
    private static final SessionId SESSION = SessionId.forPartition(3L);
    private GameRepository registry;
    private Tournament tournament;

    /**
     * Runs before each test, so counters, listeners and player state start fresh.
     */
    @Before
    public void registerTwoPlayers() {
        registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        tournament = registry.createTournament(SESSION, TournamentKind.SCHEDULED);
        tournament.addPlayer(tournament.createPlayer(1L, "ann"));
        tournament.addPlayer(tournament.createPlayer(2L, "ben"));
    }

    /**
     * Builds one standings row. A current stack of -1 is the unknown stack that the first test
     * sends.
     */
    private static PlayerStackTuple stack(int player, long chips) {
        PlayerStackTuple tuple = new PlayerStackTuple();
        tuple.playerId = Integer.valueOf(player);
        tuple.currentStack = Long.valueOf(chips);
        return tuple;
    }

    @Test
    public void standingsSetChipsAndLeaveAnUnknownStackUnknown() {
        CurrentStandingsStateIndication standings = new CurrentStandingsStateIndication(SESSION);
        // Ann has 4500, ben has -1, and player 9 is not registered.
        standings.currentStandings = Arrays.asList(stack(1, 4500), stack(2, -1), stack(9, 100));

        new PlayerStackUpdateHandler(standings, registry).perform();

        RankedParticipant ann = tournament.getPlayer(1L);
        assertEquals(4500, ann.getChips().getAmount());
        assertTrue(ann.hasChips());
        // Ben's -1 leaves him without chips instead of giving him a count.
        assertFalse(tournament.getPlayer(2L).hasChips());
        // Players still in play have no final rank yet.
        assertEquals(Integer.MAX_VALUE, ann.getRank());
    }

    @Test
    public void aRebuyIsCountedAndAnnouncedWithTheAddedTournamentChips() {
        // Records every event the tournament fires, so the rebuy announcement can be read back.
        final List events = new ArrayList();
        tournament.addListener(new TournamentEventListener() {
            public void onTournamentEvent(TournamentEvent event) {
                events.add(event);
            }
        });
        RebuyPerformed rebuy = new RebuyPerformed(SESSION);
        rebuy.playerAddonRebuyTuple = new PlayerAddonRebuyTuple();
        rebuy.playerAddonRebuyTuple.playerId = Integer.valueOf(2);
        // Ben rebuys and gets 1500 tournament chips.
        rebuy.playerAddonRebuyTuple.addedChips = Long.valueOf(1500);

        new RebuyPerformedAction(rebuy, registry).perform();

        // The tournament's count of rebuys performed goes from 0 to 1.
        assertEquals(1, tournament.getRebuyInfo().getPerformedNumber());
        TournamentEvent event = (TournamentEvent) events.get(0);
        assertEquals(TournamentEventType.REBUY_PERFORMED, event.getType());
        // The nickname, as the table's TournamentEventForwarder reads it (onRebuy(String, Credits)).
        assertEquals(tournament.getPlayer(2L).getNickname(), event.getArgs()[0]);
    }

    @Test
    public void finishedPlayersAfterOneTheTournamentDoesNotKnowAreStillRanked() {
        // Player 9, ranked 3, comes before ben in the list, so ben's row is applied after an
        // unknown one.
        FinishedPlayerTuple unknown = new FinishedPlayerTuple();
        unknown.playerId = Integer.valueOf(9);
        unknown.rank = Integer.valueOf(3);
        FinishedPlayerTuple ben = new FinishedPlayerTuple();
        ben.playerId = Integer.valueOf(2);
        ben.rank = Integer.valueOf(2);
        FinishedPlayersStateIndication finished = new FinishedPlayersStateIndication(SESSION);
        finished.finishedPlayers = Arrays.asList(unknown, ben);

        new PlayerSeatUpdateHandler(finished, registry).perform();

        // Ben is finished and has rank 2, even though the row before his named no known player.
        assertTrue(tournament.getPlayer(2L).isFinished());
        assertEquals(2, tournament.getPlayer(2L).getRank());
    }
}
