/*
 * Sets up a sit-and-go tournament for partition 201 in a game repository, with table 20101 in an
 * active hand and a break controller over that table. The first test brings a break up between
 * hands, then gives the handler the finished state and the partition-finished message, and expects
 * the overlay hidden. The second collects the progress circles of a break countdown view. It
 * checks that the first circle is hidden while the break is only coming and shown once
 * BREAK_STARTED fires.
 */
package app.breaks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.busted.ActionFactory;
import app.busted.TableMessageHandler;
import app.client2.ClientSettings;
import app.events2.TournamentEventType;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.messages.IdentityMessageFormatter;
import app.promo2.SettingsDialogTest;
import app.rounding.IdentityShift;
import app.swing.ProgressCirclePanel;
import app.table.GameRepository;
import app.table.Table;
import app.table.Tournament;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import credits.CreditsFactory;
import model2.PlayerTourState;
import model2.TourDynamicState;
import model2.TourState;
import model2.TourStateKey;
import net.soltetix.PartitionFinished;
import net.soltetix.StateIndication;
import skin.TestSkins;
import table.TableContext;

/**
 * The break overlay of a tournament table shows between hands while a break is coming; a
 * tournament that ends before that break, its state saying that no break is coming, leaves none.
 */
public class TableBreakControllerTest {

    /**
     * The tournament and the handler's action factory both take this repository, and the
     * constructor registers the tournament in it under the partition the messages carry.
     */
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
    private final SessionId partition = SessionId.forPartition(201L);
    private final Tournament tournament = new Tournament(partition, TournamentKind.SIT_AND_GO, registry, null, true,
            new SystemClock());
    private final TableMessageHandler handler = new TableMessageHandler(
            new ActionFactory(null, registry, null, null, new SystemClock(), null, null, null), null, null, null, null);
    private final Table table;
    private final TableBreakController overlay;

    public TableBreakControllerTest() {
        registry.addTable(partition, tournament);
        tournament.setCreditsBuilder(CreditsFactory.forTournamentChips());
        table = tournament.addTable(20101L);
        overlay = new TableBreakController(null, new TableContext(table, null, null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null));
        // Marked active here. Each test then calls setInPlay(false) to put the table between
        // hands, the state in which the overlay shows.
        table.getHandContext().setActive(true);
    }

    /** The tournament's state as the server sends it at the end: finished, no break coming. */
    private StateIndication finishedState() {
        TourDynamicState dynamic = new TourDynamicState();
        dynamic.tourStateKey = new TourStateKey(4);
        dynamic.topPositionsPaid = Integer.valueOf(2);
        dynamic.prizePool = Long.valueOf(3000);
        dynamic.isPlayingHandByHand = Boolean.FALSE;
        dynamic.isRegistrationOpen = Boolean.FALSE;
        // Of these fields, this is the one that contradicts the setBreakComingUp(true) each test
        // makes.
        dynamic.isBreakComingUp = Boolean.FALSE;
        StateIndication state = new StateIndication(partition);
        state.tourState = new TourState();
        state.tourState.myState = new PlayerTourState();
        state.tourState.dynamicState = dynamic;
        return state;
    }

    @Test
    public void aTournamentThatEndsWhileItsBreakIsComingLeavesNoOverlay() {
        tournament.setBreakComingUp(true);
        table.setInPlay(false);
        // Precondition: with a break coming and no hand in play, the overlay shows before the end
        // messages arrive.
        assertTrue(overlay.isVisible());

        handler.handle(finishedState());
        // The state is handled first and the partition-finished message second, the order in which
        // the end arrives here.
        handler.handle(new PartitionFinished(partition));

        assertFalse(overlay.isVisible());
    }

    @Test
    public void aBreakThatStartsShowsItsCountdownRingInsteadOfTheComingUpText() throws Exception {
        BreakCountdownView view = new BreakCountdownView(new TableContext(table, TestSkins.load(), null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null));
        List rings = new ArrayList();
        // Fills rings with the ProgressCirclePanel components of the view's layer, and the test
        // reads only the first.
        SettingsDialogTest.collect((Container) view.getLayer(), ProgressCirclePanel.class, rings);
        tournament.setBreakRule(new IdentityShift(3600000L, 300000L));
        tournament.setBreakComingUp(true);
        table.setInPlay(false);
        assertFalse(((Component) rings.get(0)).isVisible());

        tournament.setBreakComingUp(false);
        tournament.setOnBreak(true);
        // The event carries the same 300000 as the break rule's second value.
        tournament.fireEvent(TournamentEventType.BREAK_STARTED, Long.valueOf(300000L));

        assertTrue(((Component) rings.get(0)).isVisible());
    }
}
