/*
 * Checks that the visibility of AutoActionCheckboxPanel follows the table state that
 * AutoActionPanel watches. Each test builds its own GameRepository and a cash table with a
 * distinct id. It wraps the table in a TableContext whose other parts are null and attaches an
 * AutoActionPanel to a new checkbox panel.
 */
package app.autoaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.game.action.BoardCardAction;
import app.job.SessionId;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Table;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import java.util.ArrayList;
import org.junit.Test;
import poker.messages.AutoInTurnOptionsIndication;
import poker.messages2.AutoInTurnOption;
import seating.SeatId;
import table.TableContext;

/**
 * The pre-action boxes of a cash table follow the server's offer.
 */
public class AutoActionPanelTest {

    @Test
    public void theOfferedPreActionsShowTheBoxes() {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Table table = registry.createCashTable(101L).addTable(101L);
        TableContext context = new TableContext(table, null, registry,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null);
        AutoActionCheckboxPanel boxes = new AutoActionCheckboxPanel(context.getComponentFactory());
        // Asserting right after notifyController confirms the boxes start hidden before any offer
        // has arrived.
        new AutoActionPanel(null, context, boxes).notifyController();
        assertFalse(boxes.isVisible());

        // The offer is addressed by the table session of id 101, the same id as the table, so
        // BoardCardAction routes it through the repository to this table.
        AutoInTurnOptionsIndication offer = new AutoInTurnOptionsIndication(SessionId.forTable(101L));
        offer.options = new ArrayList();
        // Two options, numbered 1 and 3. A non-empty list is what should make the boxes show.
        offer.options.add(new AutoInTurnOption(1));
        offer.options.add(new AutoInTurnOption(3));
        new BoardCardAction(offer, registry).perform();

        assertTrue(boxes.isVisible());
    }

    @Test
    public void theBoxesHideWhenThePlayerLeavesHisSeat() {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Table table = registry.createCashTable(102L).addTable(102L);
        TableContext context = new TableContext(table, null, registry,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null);
        AutoActionCheckboxPanel boxes = new AutoActionCheckboxPanel(context.getComponentFactory());
        new AutoActionPanel(null, context, boxes);
        table.getHandContext().setSeatIndex(SeatId.of(3));
        // Forced visible, so the assertion below can only pass if the panel itself hides the
        // boxes.
        boxes.setVisible(true);

        // The seat index becoming SeatId.NONE is the only change made, so the hide must come from
        // the panel reacting to it.
        table.getHandContext().setSeatIndex(SeatId.NONE);

        assertFalse(boxes.isVisible());
    }
}
