/*
 * Builds the cash lobby table with a GameRepository the test keeps a reference to, fills it with
 * two rows from SortByHeaderTest.table, then adds one row's id to the repository's talmetor list
 * and renders column 0 of each row. The mark is added after the rows are set, so the renderer has
 * to read the list when it paints.
 */
package lobby.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.client2.ClientSettings;
import app.messages.CompositeMessageFormatter;
import app.swing.SortableTableModel;
import app.table.GameRepository;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import skin.AvatarSource;
import skin.TestSkins;

import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The cash lobby's status column marks the tables the talmetor service lists as the star players'
 * with the skin's star-player icon.
 */
public class StarPlayerTableMarkTest {

    private static JLabel statusCell(JTable table, int row) {
        // prepareRenderer returns the configured renderer component, and the cast assumes column 0
        // renders as a JLabel.
        return (JLabel) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
    }

    @Test
    public void aTableTheStarPlayersPlayAtIsMarked() throws Exception {
        AvatarSource skin = TestSkins.load();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        JTable table = new TableViewFactory(new CompositeMessageFormatter(), registry, skin,
                new ComponentFactory(new CompositeMessageFormatter(), null), new ClientSettings()).createTable();
        ((SortableTableModel) table.getModel()).setRows(Arrays.asList(
                SortByHeaderTest.table(106, "Empty", 1), SortByHeaderTest.table(101, "Holdem", 1)));

        // a state from the talmetor service lists table 106 (TalmeTorCallbackImpl.onGamesState)
        registry.getTalmeTorRepository().addTable(Long.valueOf(106));

        // assertSame checks identity: the cell must show the very image object the skin loaded.
        assertSame(skin.uiLayout.tableList.iconCellStyle.icon.image, ((ImageIcon) statusCell(table, 0).getIcon()).getImage());
        // Row 1 holds table 101, which is not on the list, so its cell has no icon.
        assertNull(statusCell(table, 1).getIcon());
    }
}
