/*
 * createTable picks the scheduled or sit-and-go column set from registrationList, then keys a
 * comparator to each sortable column index. It starts the sort history on the name column, builds
 * the JTable through the ComponentFactory with a caption row, and gives the name column an icon
 * renderer. Every column index used here shifts by one between the two lists, because only the
 * scheduled list has a start column. panelBounds is independent of any instance and sizes the
 * whole list panel from the skin.
 */
package lobby.view;

import app.job.SortOrderHistory;
import app.lobby.filter.SortedRowTableModel;
import app.lobby.sort.BooleanFirstComparator;
import app.lobby.sort.TimeStampComparator;
import app.lobby.sort.TournamentEnrolledComparator;
import app.lobby.sort.TournamentNameComparator;
import app.lobby.sort.TournamentStatusComparator;
import app.lobby.sort.VariantComparator;
import app.lobby7.PlayerFilter;
import app.messages.MessageFormatter;
import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import app.swing.IconTableCellRenderer;
import app.swing.ImageIconFactory;
import app.table.TableRegistry;
import app.tablecolumns.RowColumn;
import app.tablecolumns.RowRenderer;
import app.tablecolumns.TableColumns;
import app.ui.actions.ComponentFactory;
import lobbydata.RowModelFactory;
import skin.AvatarSource;
import skin.parse.PanelSkin;
import ui.iconcellstyle.IconCellStyle;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

/**
 * Builds a tournament lobby table: the scheduled list (TOURNAMENT columns) or the sit-and-go list
 * (TOURNAMENT_REG columns), each sortable by its columns.
 */
public class TournamentTableFactory implements TableProvider {
    private final MessageFormatter strings;
    private final TableRegistry registry;
    private final AvatarSource skin;
    private final ComponentFactory factory;
    private final PanelSkin tableList;
    /**
     * True selects the sit-and-go list, which lacks the start column, and false selects the
     * scheduled list.
     */
    private final boolean registrationList;

    public TournamentTableFactory(MessageFormatter strings, TableRegistry registry, AvatarSource skin,
            ComponentFactory factory, PanelSkin tableList, boolean registrationList) {
        this.strings = strings;
        this.registry = registry;
        this.skin = skin;
        this.factory = factory;
        this.tableList = tableList;
        this.registrationList = registrationList;
    }

    @Override
    public JTable createTable() {
        TableColumns columns = new TableColumns(strings, new PlayerFilter(registry), registry.getTalmeTorRepository());
        RowColumn[] headers = registrationList ? TableColumns.TOURNAMENT_REG_HEADERS : TableColumns.TOURNAMENT_HEADERS;
        // Comparators by column: registration flag, start (scheduled only), name, game, buy-in
        // (none), enrolled, status.
        Map comparators = new HashMap();
        // Traced for the scheduled list: 0 flag, 1 start, 2 name, 3 game, 4 buy-in skipped, 5
        // enrolled, 6 status. For the sit-and-go list: 0 flag, 1 name, 2 game, 3 skipped, 4
        // enrolled, 5 status.
        int column = 0;
        comparators.put(Integer.valueOf(column++), new BooleanFirstComparator());
        if (!registrationList) {
            comparators.put(Integer.valueOf(column++), new TimeStampComparator());
        }
        TournamentNameComparator byName = new TournamentNameComparator();
        comparators.put(Integer.valueOf(column++), byName);
        comparators.put(Integer.valueOf(column++), new VariantComparator());
        // The buy-in column gets no entry in the map, so the model has no comparator for it.
        column++;
        comparators.put(Integer.valueOf(column++), new TournamentEnrolledComparator());
        comparators.put(Integer.valueOf(column), new TournamentStatusComparator());
        // Seeding the history with byName makes name the initial sort key. The 8 is passed to the
        // history's constructor as given.
        SortOrderHistory history = new SortOrderHistory(8);
        history.addSortKey(byName);
        SortedRowTableModel model = new SortedRowTableModel(
                registrationList ? columns.getTournamentRegColumns() : columns.getTournamentColumns(), history, comparators);
        JTable table = factory.buildTable(ModelConverter.shapeToRectangle(tableList), skin.uiLayout.tableList,
                new RowRenderer(headers).formatRecord(RowModelFactory.create(strings)),
                LayoutConstants.DEFAULT_COLUMN_WIDTHS, true, model, skin, registry);
        // The name column's "[icons:...]" marks (TournamentTitleFormatter) are drawn as icons.
        IconCellStyle icons = skin.uiLayout.tableList.iconCellStyle;
        // The index must match where byName was put: 1 in the sit-and-go list and 2 in the
        // scheduled one.
        table.getColumnModel().getColumn(registrationList ? 1 : 2).setCellRenderer(new IconTableCellRenderer(
                new ImageIconFactory(icons.talmeTor.image, icons.talmeTorSelected.image, icons.icon.image, icons.iconSelected.image, registry)));
        return table;
    }

    /**
     * The bounds of a tournament list panel: from the pane's origin to the far corner of the list
     * and of the tournament details below it.
     */
    public static Rectangle panelBounds(AvatarSource skin) {
        app.tourlist.TourListPane pane = skin.screens.lobby.tournamentsPane.defaultPane;
        Rectangle area = ModelConverter.shapeToRectangle(pane.tableList).union(
                ModelConverter.imageBounds(pane.tourInfo.background.image, pane.tourInfo.position));
        // The width and height are the far corner's coordinates, not the area's own size. For
        // example, a list at (10,20,300,200) and details at (10,230,300,100) unite to
        // (10,20,300,310), giving a size of 310×330.
        return new Rectangle(pane.getX(), pane.getY(), area.x + area.width, area.y + area.height);
    }
}
