package app.busted;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.client2.ClientSettings;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.table.GameRepository;
import app.table.Tournament;
import clock.SystemClock;
import model2.RebuyResponseValue;
import net.soltetix.RebuyResponseIndication;

/**
 * The server's answer to the player's rebuy reaches the tournament: an accepted rebuy is counted
 * (the table's Rebuy caption shows one less left) and announced, which closes the rebuy dialog.
 */
public class RebuyResponseTest {

    @Test
    public void anAcceptedRebuyIsCountedAndAnnounced() {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        SessionId partition = SessionId.forPartition(201L);
        Tournament tournament = new Tournament(partition, TournamentKind.SIT_AND_GO, registry, null, true,
                new SystemClock());
        registry.addTable(partition, tournament);
        tournament.addTable(20101L);
        tournament.setMyGameContainerId(20101L);
        final List heard = new ArrayList();
        tournament.addListener(new TournamentEventListener() {
            public void onTournamentEvent(TournamentEvent event) {
                heard.add(event.getType());
            }
        });
        RebuyResponseIndication response = new RebuyResponseIndication(partition);
        response.addedChips = Long.valueOf(1500);
        response.rebuyResponseValue = new RebuyResponseValue(0);

        new TableMessageHandler(new ActionFactory(null, registry, null, null, null, null, null, null), null, null,
                null, null).handle(response);

        assertEquals(1, tournament.getRank());
        assertEquals("[REBUY_SUCCEEDED]", heard.toString());
    }
}
