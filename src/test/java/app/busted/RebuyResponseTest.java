package app.busted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import app.client2.ClientSettings;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Table;
import app.table.Tournament;
import app.table.rebuy.RebuyActionPanel;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import model2.Prize;
import model2.RebuyResponseValue;
import model2.TableKey;
import net.soltetix.PartitionFinished;
import net.soltetix.PlayerFinishedIndication;
import net.soltetix.RebuyResponseIndication;
import net.soltetix.TableRemoved;
import table.TableContext;

/**
 * The server's answer to the player's rebuy reaches the tournament: an accepted rebuy is counted
 * (the table's Rebuy caption shows one less left) and announced, which closes the rebuy dialog.
 */
public class RebuyResponseTest {

    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
    private final SessionId partition = SessionId.forPartition(201L);
    private final Tournament tournament = new Tournament(partition, TournamentKind.SIT_AND_GO, registry, null, true,
            new SystemClock());
    private final List heard = new ArrayList();
    private Table table;

    @Before
    public void aSitAndGoWithMyTable() {
        registry.addTable(partition, tournament);
        table = tournament.addTable(20101L);
        tournament.setMyGameContainerId(20101L);
        tournament.addListener(new TournamentEventListener() {
            public void onTournamentEvent(TournamentEvent event) {
                heard.add(event.getType());
            }
        });
    }

    @Test
    public void anAcceptedRebuyIsCountedAndAnnounced() {
        RebuyResponseIndication response = new RebuyResponseIndication(partition);
        response.addedChips = Long.valueOf(1500);
        response.rebuyResponseValue = new RebuyResponseValue(0);

        new TableMessageHandler(new ActionFactory(null, registry, null, null, null, null, null, null), null, null,
                null, null).handle(response);

        assertEquals(1, tournament.getRebuyCount());
        assertEquals("[REBUY_SUCCEEDED]", heard.toString());
    }

    /**
     * The winner of a sit & go in its rebuy period: his table offers no rebuy once he finished, and
     * the server's refusal of a rebuy after the end (his table gone) is taken without a failure.
     */
    @Test
    public void theWinnerIsOfferedNoRebuyAndItsRefusalIsTaken() {
        tournament.getRebuyInfo().setCount(Integer.valueOf(3));
        tournament.getRebuyInfo().setPeriodStarted(true);
        TableMessageHandler handler = new TableMessageHandler(
                new ActionFactory(null, registry, null, null, null, null, null, null), null, null, null, null);
        assertTrue(tournament.canRebuy(table));

        PlayerFinishedIndication finished = new PlayerFinishedIndication(partition);
        finished.rank = Integer.valueOf(1);
        finished.prize = new Prize();
        handler.handle(finished);
        handler.handle(new PartitionFinished(partition));
        TableRemoved removed = new TableRemoved(partition);
        removed.tableKey = new TableKey(Long.valueOf(20101L), Integer.valueOf(1));
        handler.handle(removed);
        RebuyResponseIndication refusal = new RebuyResponseIndication(partition);
        refusal.rebuyResponseValue = new RebuyResponseValue(2);
        handler.handle(refusal);

        assertFalse(tournament.canRebuy(table));
        assertEquals(TournamentEventType.REBUY_FAILED, heard.get(heard.size() - 1));
    }

    /**
     * A rebuy period that starts while the player has no seat at his table offers him no Rebuy.
     */
    @Test
    public void noRebuyIsOfferedWithoutASeat() {
        RebuyActionPanel rebuy = new RebuyActionPanel(null, "", new TableContext(table, null, null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null));
        tournament.getRebuyInfo().setCount(Integer.valueOf(3));
        tournament.getRebuyInfo().setPeriodStarted(true);

        assertFalse(rebuy.isVisible());
    }
}
