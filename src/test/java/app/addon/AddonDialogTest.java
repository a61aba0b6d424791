package app.addon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.events2.TournamentEventType;
import app.game.action.PlayerFinishedHandler;
import app.game.action.RebuyOfferedAction;
import app.job.SessionId;
import app.layout2.JPanelLayer;
import app.lobby4.TournamentKind;
import app.messages.IdentityMessageFormatter;
import app.rebuy.addon.AddonState;
import app.rebuy.phase.RebuyBaseState;
import app.table.GameRepository;
import app.table.Player;
import app.table.SeatConfig;
import app.table.Table;
import app.table.Tournament;
import app.client2.ClientSettings;
import app.tableresults.TableEliminatedPanel;
import app.ui.actions.ComponentFactory;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import clock.SystemClock;
import credits.Credits;
import net.soltetix.PlayerFinishedIndication;
import net.soltetix.RebuyOfferIndication;
import seating.SeatId;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

public class AddonDialogTest {

    private GameRepository registry;
    private Tournament tournament;
    private Table table;

    /** A tournament table, with this client (player 1001) at seat 3. */
    private TableContext tournamentTable() throws Exception {
        AvatarSource skin = TestSkins.load();
        registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        registry.getPlayerInfo().setPlayerId(1001);
        tournament = registry.createTournament(SessionId.forPartition(202L), TournamentKind.SCHEDULED);
        table = tournament.addTable(20201L);
        Player me = tournament.createPlayer(1001L, "me");
        tournament.addPlayer(me);
        table.getSeat(SeatId.of(3)).setPlayer(me);
        table.getHandContext().setSeatIndex(SeatId.of(3));
        return new TableContext(table, skin, registry, new ComponentFactory(new IdentityMessageFormatter(), null),
                new ClientSettings(), new SystemClock(), null, null, null);
    }

    /** A rebuy offer and the add-on's start are for the player seated at the table: both open for him. */
    @Test
    public void theRebuyOfferAndTheAddonOpenForThePlayerAtTheTable() throws Exception {
        TableContext context = tournamentTable();
        RebuyController rebuy = new RebuyController(null, tournament, context);
        AddonPresenter addon = new AddonPresenter(null, tournament, null, context);

        RebuyOfferIndication offer = new RebuyOfferIndication(tournament.getSessionId());
        offer.responseTime = Long.valueOf(20000L);
        new RebuyOfferedAction(offer, registry).perform();
        tournament.fireEvent(TournamentEventType.ADDON_STARTED);

        assertTrue(((RebuyBaseState) rebuy.getState()).isRebuyOffered());
        assertTrue(((AddonState) addon.getState()).isAddonOffered());
    }

    /**
     * The end of a tournament with no add-on closes the add-on dialog, though its rebuys are still
     * open and this player's chips are unknown.
     */
    @Test
    public void theEndOfATournamentClosesTheAddonDialog() throws Exception {
        final AddonDialog dialog = new AddonDialog(null, tournamentTable());
        tournament.getRebuyInfo().setCount(Integer.valueOf(3));
        tournament.getRebuyInfo().setPeriodStarted(true);

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                tournament.fireEvent(TournamentEventType.TOURNAMENT_FINISHED);
            }
        });

        assertFalse(dialog.getPresenter().getState().isActive());
    }

    /**
     * The last hand ends in the add-on break: the client hears its place, then the tournament's end, before the
     * table's stack of modal layers hears that its result box shows. The add-on dialog closes, and the box stays shown.
     */
    @Test
    public void aResultBoxThatComesAsTheTournamentEndsInTheAddonBreakStaysShown() throws Exception {
        TableContext context = tournamentTable();
        final JPanel modalLayer = new JPanel();
        final ForwardingListener modal = new ForwardingListener(new JPanelLayer(modalLayer));
        final HiddenComponentStack stack = new HiddenComponentStack(null, modal);
        final AddonDialog addon = new AddonDialog(null, context);
        final TableEliminatedPanel box = new TableEliminatedPanel(context, null, null);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                stack.show(addon, modal);
                stack.show(box, modal);
                tournament.fireEvent(TournamentEventType.ADDON_STARTED);
            }
        });

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                tournament.fireEvent(TournamentEventType.PLAYER_FINISHED, Integer.valueOf(2), SeatConfig.EMPTY);
                tournament.fireEvent(TournamentEventType.TOURNAMENT_FINISHED);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // runs after the box's shown and the add-on dialog's hidden events
            }
        });

        assertFalse(addon.getLayer().getContainer().isVisible());
        assertTrue(box.getLayer().getContainer().isVisible() && modalLayer.isVisible());
    }

    /**
     * A busted player leaves his rebuy offer to run out: the server finishes him, which closes the offer, and his
     * result box, which showed behind it, shows at once.
     */
    @Test
    public void aRebuyOfferThatRunsOutClosesWhenThePlayerFinishesAndHisResultBoxShows() throws Exception {
        final TableContext context = tournamentTable();
        final JPanel modalLayer = new JPanel();
        final ForwardingListener modal = new ForwardingListener(new JPanelLayer(modalLayer));
        final HiddenComponentStack stack = new HiddenComponentStack(null, modal);
        final TableEliminatedPanel box = new TableEliminatedPanel(context, null, null);
        final RebuyDialogPresenter offer = new RebuyDialogPresenter(null, tournament, context);
        tournament.getRebuyInfo().setFee(new Credits(1500L));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                stack.show(box, modal);
                stack.show(offer, modal);
                RebuyOfferIndication indication = new RebuyOfferIndication(tournament.getSessionId());
                indication.responseTime = Long.valueOf(20000L);
                new RebuyOfferedAction(indication, registry).perform();
            }
        });

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PlayerFinishedIndication finished = new PlayerFinishedIndication(tournament.getSessionId());
                finished.rank = Integer.valueOf(3);
                new PlayerFinishedHandler(finished, registry).perform();
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // runs after the box's shown and the offer's hidden events
            }
        });

        assertFalse(offer.getLayer().getContainer().isVisible());
        assertTrue(box.getLayer().getContainer().isVisible() && modalLayer.isVisible());
    }

    /** The tournament table view builds its add-on dialog over the table's tournament (was a ClassCastException). */
    @Test
    public void theAddonDialogOfATournamentTableWorksOnThatTournament() throws Exception {
        AvatarSource skin = TestSkins.load();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Tournament tournament = new Tournament(SessionId.forPartition(202L), TournamentKind.SCHEDULED, registry, null, true,
                new SystemClock());
        Table table = tournament.addTable(20201L);
        TableContext context = new TableContext(table, skin, null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null);

        AddonDialog dialog = new AddonDialog(null, context);

        assertSame(tournament, dialog.getGame());
        assertSame(tournament, dialog.getPresenter2().getGame());
    }
}
