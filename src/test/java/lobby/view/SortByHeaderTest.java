/*
 * Builds the cash lobby table through TableViewFactory, fills its sortable model with three
 * hold'em rows built from wire properties, and drives header clicks as real mouse events, so the
 * header's own listeners do the sorting. The names helper reads rows back from the model's row
 * list, so each assertion checks the model's own order. StarPlayerTableMarkTest also uses the
 * table helper to build its rows.
 */
package lobby.view;

import static org.junit.Assert.assertEquals;

import app.client2.ClientSettings;
import app.game.model.GameStrategy;
import app.lobby2.PropertyId;
import app.lobby2.PropertyValue;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import app.messages.CompositeMessageFormatter;
import app.protocol.types.MessageTypes;
import app.swing.SortableTableModel;
import app.table.GameRepository;
import app.talrotix.fields.TalroTixFieldMap;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import lobby.LobbyNodeInternal;
import lobby3.LobbySubscription;
import skin.TestSkins;
import tabledata.TournamentData;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * A click on a column header of the cash lobby's table sorts the rows by that column; a second
 * click reverses the order.
 */
public class SortByHeaderTest {

    /** A hold'em table's cash lobby row, read from its wire properties as the lobby reads them. */
    static GameStrategy table(final long id, String name, int seated) {
        Map properties = new HashMap();
        // Property ids alternate with their values, so the array must keep an even length; only
        // the name and the seated count vary from row to row.
        Object[] values = {MessageTypes.TYPE_1011, name, MessageTypes.TYPE_1001, Integer.valueOf(0),
                MessageTypes.TYPE_2009, Long.valueOf(5), MessageTypes.TYPE_2010, Long.valueOf(10),
                MessageTypes.TYPE_2001, Integer.valueOf(seated), MessageTypes.TYPE_1006, Integer.valueOf(6),
                MessageTypes.TYPE_1003, Integer.valueOf(0), MessageTypes.TYPE_1004, Integer.valueOf(1)};
        // Steps two at a time and wraps each value in a PropertyValue keyed by the id just before
        // it.
        for (int i = 0; i < values.length; i += 2) {
            properties.put(values[i], new PropertyValue((PropertyId) values[i], values[i + 1]));
        }
        TournamentData data = new TournamentData();
        // The cash-games field map copies the wire properties into data along the lobby's own
        // path, which is how getName later returns the name given here.
        TalroTixFieldMap.buildFieldMap().handle(LobbyId.CASH_GAMES, new LobbyNodeInternal(() -> id, properties), data);
        // Only id varies; the subscription for the cash lobby with query id 1 is the same for
        // every row.
        return new GameStrategy(new RowKey(id), new LobbySubscription(LobbyId.CASH_GAMES, 1), data);
    }

    private static void clickHeader(JTable table, int column) {
        JTableHeader header = table.getTableHeader();
        Rectangle cell = header.getHeaderRect(column);
        // Aims at the centre of the header cell, so the click resolves to that column.
        Point at = new Point(cell.x + cell.width / 2, cell.y + cell.height / 2);
        // A single left click with no modifiers; dispatchEvent runs the header's listeners on this
        // thread before returning, so the sort is done when clickHeader returns.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, at.x,
                at.y, 1, false, MouseEvent.BUTTON1));
    }

    private static String names(JTable table) {
        StringBuilder names = new StringBuilder();
        for (Object row : ((SortableTableModel) table.getModel()).getRows()) {
            names.append(((GameStrategy) row).getName()).append(' ');
        }
        // trim drops the space left after the last name.
        return names.toString().trim();
    }

    @Test
    public void aHeaderClickSortsByTheColumnAndASecondClickReverses() throws Exception {
        JTable table = new TableViewFactory(new CompositeMessageFormatter(),
                new GameRepository(null, new ClientSettings(), new SystemClock()), TestSkins.load(),
                new ComponentFactory(new CompositeMessageFormatter(), null), new ClientSettings()).createTable();
        // Lays out the table and its header at their preferred sizes before any header geometry is
        // read for the clicks.
        table.setSize(table.getPreferredSize());
        table.getTableHeader().setSize(table.getTableHeader().getPreferredSize());
        // The rows are already in ascending name order, so the first click's sort leaves them as
        // they are and only the second click visibly reverses them.
        List rows = Arrays.asList(table(106, "Empty", 0), table(101, "Holdem", 1), table(104, "Medium", 1));
        ((SortableTableModel) table.getModel()).setRows(rows);
        // Selects Medium at row 2; after the reversal Medium is first, so the selection has to
        // follow it to row 0.
        table.getSelectionModel().setSelectionInterval(2, 2);

        clickHeader(table, 1);
        assertEquals("Empty Holdem Medium", names(table));
        clickHeader(table, 1);
        assertEquals("Medium Holdem Empty", names(table));
        // the selected table stays selected
        assertEquals(0, table.getSelectedRow());
    }
}
