/*
 * Checks that finish messages for a sit-and-go partition, handed straight to a
 * TableMessageHandler, update the Tournament registered under that partition and call the game
 * listener on its table. The constructor sets up the repository, the tournament, two players and
 * one table. The table's listener writes each callback as text into heard. Each test passes
 * messages to the handler, then compares heard and the tournament's state. JUnit creates a new
 * instance for each test, so heard starts empty every time.
 */
package app.busted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.client2.ClientSettings;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.table.GameRepository;
import app.table.SeatConfig;
import app.table.Table;
import app.table.Tournament;
import app.tournament.TournamentActionListener;
import clock.SystemClock;
import credits.CreditsFactory;
import model2.FinishedPlayerTuple;
import model2.Prize;
import net.soltetix.PartitionFinished;
import net.soltetix.PlayerFinished;
import net.soltetix.PlayerFinishedIndication;
import tournament.TournamentStatus;

/**
 * The end of a tournament as the partition's messages bring it: the other players' places, the
 * player's own finish (place and prize) and the tournament's end reach the tournament and the game
 * listeners of its table (the eliminated and finished dialogs).
 */
public class TournamentFinishTest {

    /**
     * Listener callbacks in the order they arrive, compared through the list's toString, for
     * example "[place 2 prize 1050]".
     */
    private final List heard = new ArrayList();
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
    private final SessionId partition = SessionId.forPartition(201L);
    private final Tournament tournament = new Tournament(partition, TournamentKind.SIT_AND_GO, registry, null, true,
            new SystemClock());
    private final TableMessageHandler handler = new TableMessageHandler(
            new ActionFactory(null, registry, null, null, null, null, null, null), null, null, null, null);

    public TournamentFinishTest() {
        // The tournament is registered under the same partition id that every message in these
        // tests carries.
        registry.addTable(partition, tournament);
        // Id 7 and the name "me" match the first player added below.
        registry.setPlayerName(7, "me");
        // The chip credits builder is set before any player is created.
        tournament.setCreditsBuilder(CreditsFactory.forTournamentChips());
        tournament.addPlayer(tournament.createPlayer(7, "me"));
        tournament.addPlayer(tournament.createPlayer(8, "house"));
        // The only table, id 20101, is the one whose listener the messages reach.
        Table table = tournament.addTable(20101L);
        table.addGameListener(new TournamentActionListener() {
            public void onEliminated(int place, SeatConfig prize) {
                // Formats a call with place 2 and prize amount 1050 as "place 2 prize 1050".
                heard.add("place " + place + " prize " + prize.getPrize().getAmount());
            }

            public void onTourFinished() {
                heard.add("finished");
            }
        });
    }

    private static Prize prize(long cash) {
        Prize prize = new Prize();
        // Only the cash value is set; the ticket list is empty but not null.
        prize.cashValue = Long.valueOf(cash);
        prize.tickets = new ArrayList();
        return prize;
    }

    @Test
    public void thePlayersFinishWithItsPrizeReachesTheTable() {
        PlayerFinishedIndication finished = new PlayerFinishedIndication(partition);
        finished.rank = Integer.valueOf(2);
        // With rank 2 and cash 1050, the listener should hear "place 2 prize 1050", and getMyRank
        // should give 2; the indication names no player.
        finished.prize = prize(1050);

        handler.handle(finished);

        assertEquals("[place 2 prize 1050]", heard.toString());
        assertEquals(2, tournament.getMyRank());
    }

    @Test
    public void theWinnersPlaceIsKnownWhenThePartitionFinishes() {
        PlayerFinished winner = new PlayerFinished(partition);
        winner.finishedPlayerTuple = new FinishedPlayerTuple();
        // Id 8 is the player created as "house".
        winner.finishedPlayerTuple.playerId = Integer.valueOf(8);
        winner.finishedPlayerTuple.rank = Integer.valueOf(1);
        winner.finishedPlayerTuple.prize = prize(1950);

        handler.handle(winner);
        // The other player's finish adds nothing to heard; only the partition's end adds
        // "finished", sets FINISHED and makes player 8 the leader.
        handler.handle(new PartitionFinished(partition));

        assertSame(tournament.getPlayer(8), tournament.findLeader());
        assertEquals(1950, tournament.getPlayer(8).getPrize().getAmount());
        assertTrue(tournament.getStatus() == TournamentStatus.FINISHED);
        assertEquals("[finished]", heard.toString());
    }
}
