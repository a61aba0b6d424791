/*
 * Builds the lobby's cash game JTable. It picks a header record by game type and builds a sortable
 * row model whose columns map to comparators. It then puts an icon renderer on the first column.
 * createTable calls buildRowModel before the table exists and installRenderers after it. All
 * geometry and images come from the AvatarSource.
 */
package lobby.view;

import app.ui.actions.ComponentFactory;
import app.client2.ClientSettings;
import app.tablecolumns.CellFormatter;
import app.tablecolumns.RowRenderer;
import app.tablecolumns.TableColumns;
import app.lobby7.PlayerFilter;
import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import app.job.ChainedComparator;
import app.job.GameType;
import app.job.SortOrderHistory;
import tabledata.RowModel;
import lobbydata.RowModelFactory;
import app.messages.MessageFormatter;
import lobby2.TablePredicate;
import skin.AvatarSource;
import app.lobby.sort.ActiveFilterComparator;
import app.lobby.sort.TalroTixNameComparator;
import app.lobby.sort.TalroTixSeatsComparator;
import app.lobby.sort.GameTypeComparator;
import app.lobby.sort.HandIdComparator;
import app.lobby.sort.HandNameComparator;
import app.lobby.sort.LimitTypeComparator;
import app.lobby.sort.PredicateFirstComparator;
import app.lobby.sort.SeatsComparator;
import app.lobby.sort.StakeOrderComparator;
import app.lobby.sort.TableNameComparator;
import app.swing.ImageIconFactory;
import app.swing.StatusCellRenderer;
import app.table.TableRegistry;
import app.lobby.filter.SortedRowTableModel;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TableViewFactory implements TableProvider {
    private final MessageFormatter source;
    private final TableRegistry settings;

    private final AvatarSource layout;
    private final ComponentFactory tableFactory;
    private final ClientSettings options;
    private final GameType filter;

    public TableViewFactory(final MessageFormatter source,
        final TableRegistry settings, final AvatarSource layout,
        final ComponentFactory tableFactory, final ClientSettings options) {
        // Defaults the game type to GameType.ANY, so the header choice then depends on what ANY
        // reports for isSevenCardStud.
        this(source,settings,layout,tableFactory,options,GameType.ANY);
    }

    public TableViewFactory(final MessageFormatter source,
        final TableRegistry settings, final AvatarSource layout,
        final ComponentFactory tableFactory, final ClientSettings options, final GameType filter) {
        this.source = source;
        this.settings = settings;
        this.layout = layout;
        this.tableFactory = tableFactory;
        this.options = options;
        this.filter = filter;
    }

    @Override
    public JTable createTable() {
        final RowModel rowModel = RowModelFactory.create(source);
        final TableColumns columns = new TableColumns(source,
                new PlayerFilter(settings), settings.getTalmeTorRepository());

        RowRenderer renderer;
        // Seven card stud gets the fourth street header set; every other game type gets the plain
        // cash game headers.
        if (filter.isSevenCardStud()) {
        	renderer = new RowRenderer(TableColumns.CASH_GAME_FOURTH_STREET_HEADERS);
        } else {
        	renderer = new RowRenderer(TableColumns.CASH_GAME_HEADERS);
        }
        
        // The rectangle comes from the same cash games pane table list that
        // RaldaTroPanel.computeBounds uses for the panel.
        final Rectangle rectangle = ModelConverter.shapeToRectangle(layout.screens.lobby.cashGamesPane.defaultPane.tableList);
        // This is a separate PlayerFilter from the one passed to TableColumns; it drives the
        // comparator for column 0.
        final PlayerFilter playerFilter = new PlayerFilter(settings);
        final SortedRowTableModel rowModel2 = buildRowModel(playerFilter,
                options, columns.getTalroTixColumns());
        // The header record is formatted from rowModel, while cell text comes from the
        // getTalroTixColumns formatters inside rowModel2.
        final JTable table = tableFactory.buildTable(rectangle,
                layout.uiLayout.tableList, renderer.formatRecord(rowModel),
                LayoutConstants.DEFAULT_COLUMN_WIDTHS, true, rowModel2,
                layout, settings);
        // Renderers go in after buildTable because they are set on the finished column model.
        this.installRenderers(table);
        return table;
    }

    private SortedRowTableModel buildRowModel(final TablePredicate predicate,
        final ClientSettings settings, final CellFormatter[] formatters) {
        final TalroTixNameComparator nameComparator = new TalroTixNameComparator();
        final TableNameComparator comparator2 = new TableNameComparator();
        final TalroTixSeatsComparator tcComparator = new TalroTixSeatsComparator();
        final StakeOrderComparator stakeComparator = new StakeOrderComparator();
        final PredicateFirstComparator predicateComparator = new PredicateFirstComparator(predicate);
        final HandIdComparator c5 = new HandIdComparator();
        final HandNameComparator c6 = new HandNameComparator();
        final SeatsComparator c7c = new SeatsComparator();
        final LimitTypeComparator c9 = new LimitTypeComparator();
        final GameTypeComparator c10 = new GameTypeComparator();
        // Takes the operator id from the client settings; column 4 uses this comparator only when
        // flooding is enabled.
        final ActiveFilterComparator c8c = new ActiveFilterComparator(settings.getOperatorId());
        // Column 2 chains the game type comparator ahead of the limit type comparator, in the
        // order they are added.
        final ChainedComparator c11 = new ChainedComparator();
        c11.addComparator(c10);
        c11.addComparator(c9);
        final ChainedComparator c12c = new ChainedComparator();
        c12c.addComparator(tcComparator);
        // A null flooding flag counts as disabled, so column 4 then chains the seats comparator
        // with stake order.
        if ((settings.getFloodingEnabled() != null)
                && settings.getFloodingEnabled().booleanValue()) {

            c12c.addComparator(c8c);
        } else {
            c12c.addComparator(stakeComparator);
        }

        // column index -> comparator used when sorting by that column
        final Map map = new HashMap();
        // Each of the columns 0 to 7 gets exactly one comparator; an index outside this map gets
        // none here.
        map.put(Integer.valueOf(0), predicateComparator);
        map.put(Integer.valueOf(1), nameComparator);
        map.put(Integer.valueOf(2), c11);
        map.put(Integer.valueOf(3), comparator2);
        map.put(Integer.valueOf(4), c12c);
        map.put(Integer.valueOf(5), c5);
        map.put(Integer.valueOf(6), c7c);
        map.put(Integer.valueOf(7), c6);
        // Created with 8, matching the eight comparators added below. They go in an order unlike
        // the column order: name, hand name, seats, hand id, predicate, the seats chain, table
        // name, then the game type chain.
        final SortOrderHistory sortHistory = new SortOrderHistory(8);
        sortHistory.addSortKey(nameComparator);
        sortHistory.addSortKey(c6);
        sortHistory.addSortKey(c7c);
        sortHistory.addSortKey(c5);
        sortHistory.addSortKey(predicateComparator);
        sortHistory.addSortKey(c12c);
        sortHistory.addSortKey(comparator2);
        sortHistory.addSortKey(c11);
        return new SortedRowTableModel(formatters, sortHistory, map);
    }

    private void installRenderers(final JTable table) {
        // The four images from the table list's icon cell style go, together with the registry,
        // into one status renderer.
        final BufferedImage pressed = layout.uiLayout.tableList.iconCellStyle.talmeTor.image;
        final BufferedImage mouseOver = layout.uiLayout.tableList.iconCellStyle.talmeTorSelected.image;
        final BufferedImage imageAssigned = layout.uiLayout.tableList.iconCellStyle.icon.image;
        final BufferedImage imageNotAssigned = layout.uiLayout.tableList.iconCellStyle.iconSelected.image;
        final TableCellRenderer renderer = new StatusCellRenderer(
            new ImageIconFactory(pressed, mouseOver, imageAssigned, imageNotAssigned, settings));
        // Only column 0, the column that the player-filter comparator sorts, gets the status
        // renderer.
        table.getColumnModel().getColumn(0).setCellRenderer(renderer);
    }
}
