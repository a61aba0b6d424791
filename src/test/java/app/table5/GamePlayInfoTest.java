/*
 * Two Swing checks of a cash table's side panels. The first builds the seat view for the
 * game-play-info panel, fires a hand start, a small blind and a pot win into the table's game, and
 * reads the panel's list after the event queue drains. The second shows a TableHostPanel in a
 * frame, swaps in a new browser, and checks that the new page takes the host's 243 by 100 size.
 */
package app.table5;

import static org.junit.Assert.assertEquals;

import app.browser2.SwingHtmlBrowser;
import app.chatpanel.TableViewController;
import app.lobby8.TableHostPanel;
import app.client2.ClientSettings;
import app.messages.IdentityMessageFormatter;
import app.poker.view.DeckImageCache;
import app.prefs3.Preferences;
import app.table.GameRepository;
import app.table.Player;
import app.table.Table;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import credits.Credits;
import poker.HandDescription;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;
import ui.table3.TableDimensions;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The table's "Game play info" panel shows the hand as the table's game events tell it.
 */
public class GamePlayInfoTest {

    /** The hand's start, a blind and a side pot's winner, each a line of the panel. */
    @Test
    public void theGamePlayInfoPanelShowsTheHandsBlindsAndPots() throws Exception {
        AvatarSource skin = TestSkins.load();
        // HandDescription.instance is set with an identity formatter so the hand-result call below
        // has descriptions to pass.
        HandDescription.initNull(new IdentityMessageFormatter());
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Table table = registry.createCashTable(16L).addTable(16L);
        TableContext context = new TableContext(table, skin, registry,
                new ComponentFactory(new IdentityMessageFormatter(), null), new ClientSettings(), new SystemClock(),
                null, null, null);
        // Width 243 and the skin's game-play-info template give the panel its layout. The nulls
        // are collaborators that this view does not use here.
        TableViewController view = new TableViewFactory(null, null, context, null, null, null, registry, null, null,
                null, null, new DeckImageCache(new Preferences(), null, null), null, null, null, null)
                .createSeatView(new TableDimensions(243, skin.tableTemplate.ui.additionalContentPanel.gamePlayInfoPanel),
                        0, null);

        Player player = new Player(1L, "Player1", null);
        // The hand start carries no player, which is why its line begins "null: ".
        table.getGame().onStartingHand("16-1");
        // A blind of 10 from Player1 appears as the small-blind line with its amount.
        table.getGame().onBlinds(player, new Credits(10L), false, true);
        table.getGame().onHandResult("Player1", new Credits(30L), 1, true, false, HandDescription.instance,
                HandDescription.instance);
        // The panel takes its lines on the event thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            // The body is empty: invokeAndWait returns only after the events queued before it,
            // such as the panel's added lines, have run.
            public void run() {
            }
        });

        // The list is the view inside the scroll pane that is the layer's first child.
        JList list = (JList) ((JScrollPane) ((Container) view.getLayer()).getComponent(0)).getViewport().getView();
        ListModel lines = list.getModel();
        List shown = new ArrayList();
        for (int i = 0; i < lines.getSize(); i++) {
            shown.add(lines.getElementAt(i).toString());
        }
        // The identity formatter leaves message keys as plain text, so each expected line is
        // "name: key" followed by the amounts and any nested keys.
        String key = "Entries.Common.AdditionalContent.GamePlayInfo.";
        assertEquals(Arrays.asList("null: " + key + "STARTING_HAND", "Player1: " + key + "PLAYER_SMALLBLIND 10",
                "Player1: " + key + "PLAYER_WINS 30 " + key + "FROM_POT"), shown);
    }

    /** A side panel's page given a fresh browser while the panel is shown is laid out in it. */
    @Test
    public void aBrowserSwappedIntoAShownSidePanelFillsIt() throws Exception {
        // The host is placed at 0,0 with size 243 by 100, the size the swapped page must fill.
        final TableHostPanel host = new TableHostPanel(new SwingHtmlBrowser(new JEditorPane(), new JPanel()),
                new ComponentFactory(new IdentityMessageFormatter(), null), new Rectangle(0, 0, 243, 100), Color.BLACK);
        final JPanel page = new JPanel();
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A null layout keeps the host at its own bounds, so the frame's 300 by 200 size
                // does not stretch it.
                frame.getContentPane().setLayout(null);
                frame.getContentPane().add(host);
                frame.setSize(300, 200);
                frame.setVisible(true);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The swap happens while the host is showing, on the event thread like the other
                // Swing calls.
                host.replaceContent(new SwingHtmlBrowser(new JEditorPane(), page));
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.dispose();
            }
        });
        // The new browser's panel took exactly the host's bounds.
        assertEquals(new Dimension(243, 100), page.getSize());
    }
}
