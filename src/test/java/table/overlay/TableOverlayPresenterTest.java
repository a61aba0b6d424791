/*
 * Verifies that the overlay presenter can hide the tile button on its panel. The test builds a
 * cash table, a context using the test skin, and an overlay panel bound to the skin's table
 * template, then wires the presenter to them. It finds the button by scanning the panel's
 * children.
 */
package table.overlay;

import static org.junit.Assert.assertFalse;

import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Table;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import java.awt.Component;
import javax.swing.JButton;
import org.junit.Test;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

/**
 * The overlay over a table: the pot, rake and hand texts and the tile button.
 */
public class TableOverlayPresenterTest {

    @Test
    public void hidingTheTileButtonHidesIt() throws Exception {
        AvatarSource skin = TestSkins.load();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Table table = registry.createCashTable(9L).addTable(9L);
        TableContext context = new TableContext(table, skin, registry, new ComponentFactory(new IdentityMessageFormatter(), null),
                new ClientSettings(), new SystemClock(), null, null, null);
        DisplaySettings settings = new DisplaySettings();
        TableOverlayPanel panel = new TableOverlayPanel(context.getComponentFactory(), null);
        // The panel takes its layout from the loaded skin's table template before the presenter is
        // attached to it.
        panel.bindSeat(skin.tableTemplate);
        TableOverlayPresenter presenter = new TableOverlayPresenter(new TableInfoPresenter(context, settings), panel, null,
                context, null, settings, null);

        // Only the presenter is called here, so the assertion checks that the call reaches the
        // button on the panel.
        presenter.setTileButtonVisible(false);

        assertFalse(tileButton(panel).isVisible());
    }

    /** The tile button is the first of the panel's two buttons. */
    private static Component tileButton(TableOverlayPanel panel) {
        // Returns the first JButton among the panel's direct children, in component order; nested
        // containers are not searched.
        for (Component component : panel.getComponents()) {
            if (component instanceof JButton) {
                return component;
            }
        }
        // Fails the test instead of returning null when the panel holds no button.
        throw new AssertionError("no tile button");
    }
}
