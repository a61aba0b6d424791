package strobe.lobby;

import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import app.model.convert.LayoutConstants;
import app.model.convert.ModelConverter;
import app.lobby.filter.SortedRowTableModel;
import app.job.ChainedComparator;
import app.job.SortOrderHistory;
import lobby2.TablePredicate;
import lobby.view.TableProvider;
import app.messages.MessageFormatter;
import app.lobby7.PlayerFilter;
import tabledata.RowModel;
import lobbydata.RowModelFactory;
import app.lobby.sort.BlindOrderComparator;
import app.lobby.sort.TalroTixNameComparator;
import app.lobby.sort.GameTypeComparator;
import app.lobby.sort.HandNameComparator;
import app.lobby.sort.LimitTypeComparator;
import app.lobby.sort.PredicateFirstComparator;
import app.lobby.sort.TableNameComparator;
import app.swing.ImageIconFactory;
import app.swing.StatusCellRenderer;
import app.tablecolumns.CellFormatter;
import app.tablecolumns.RowRenderer;
import app.tablecolumns.TableColumns;
import app.table.TableRegistry;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Clients call {@link #createTable()} to retrieve a JTable with filtering and sorting.
 */
public class StrobeTableFactory implements TableProvider {

	/** The text message provider. */
	private final MessageFormatter strings;
	/** The regular table provider. */
	private final TableRegistry lobby;
	/** The panel of images for buttons, headings, and list background. */
	private final AvatarSource panel;
	/** Creates the table component. */
	private final ComponentFactory tableFactory;

	/**
	 * @param strings
	 *            The text message provider.
	 * @param lobby
	 *            The regular table provider.
	 * @param skinPanel
	 *            The panel of images for buttons, headings, and list
	 *            background.
	 * @param actionControlFactory
	 *            Creates the table component.
	 */
	public StrobeTableFactory(MessageFormatter strings, TableRegistry lobby, AvatarSource skinPanel, ComponentFactory actionControlFactory) {
		this.strings = strings;
		this.lobby = lobby;
		this.panel = skinPanel;
		this.tableFactory = actionControlFactory;
	}

	/**
	 * Create, format and configure a multi-column table for our client view.
	 * 
	 * @return A table that can sort and filter by column.
	 */
	@Override
	public JTable createTable() {
		RowModel key = RowModelFactory.create(strings);
		// The columns and the row sorter each get their own PlayerFilter over the same registry.
		TableColumns columns = new TableColumns(strings, new PlayerFilter(lobby), lobby.getTalmeTorRepository());
		RowRenderer formatter = new RowRenderer(TableColumns.STROBE_HEADERS);
		// Table bounds come from the strobe pane's table list box, not from the pane background.
		Rectangle bounds = ModelConverter.shapeToRectangle(panel.screens.lobby.strobePane.strobePane.defaultPane.tableList);
		PlayerFilter filter = new PlayerFilter(lobby);
		JTable table = tableFactory.buildTable(bounds, panel.uiLayout.tableList, formatter.formatRecord(key), LayoutConstants.ALT_COLUMN_WIDTHS, true, createRowSorter(filter, columns.getStrobeColumns()), panel, lobby);

		// Renderers are set only after buildTable, once column 0 exists.
		configureRenderers(table);
		return table;
	}

	/** @return The sortable row model with all the comparators that can sort the table in Strobe. */
	private SortedRowTableModel createRowSorter(TablePredicate predicate, CellFormatter[] actionRenderers) {
		/*
		 * Create all the different comparators that can sort the table.
		 */
		TalroTixNameComparator gameSort = new TalroTixNameComparator();
		TableNameComparator nameSort = new TableNameComparator();
		BlindOrderComparator limitSort = new BlindOrderComparator();
		StrobeRowComparator strobeSort = new StrobeRowComparator();
		PredicateFirstComparator predicateSort = new PredicateFirstComparator(predicate);
		HandNameComparator handNameSort = new HandNameComparator();
		LimitTypeComparator limitTypeSort = new LimitTypeComparator();
		GameTypeComparator gameTypeSort = new GameTypeComparator();
		// Chained in this order: game type first, then limit type.
		ChainedComparator gameOptionsSort = new ChainedComparator();
		gameOptionsSort.addComparator(gameTypeSort);
		gameOptionsSort.addComparator(limitTypeSort);

		/* Define the preferred sort order for each table column. */
		Map rankedComparators = new HashMap();
		// Keys are autoboxed Integer column indices, so lookups must use Integer keys too. Column
		// 0 sorts with the player filter predicate.
		rankedComparators.put(0, predicateSort);
		rankedComparators.put(1, gameSort);
		rankedComparators.put(2, gameOptionsSort);
		rankedComparators.put(3, nameSort);
		rankedComparators.put(4, limitSort);
		rankedComparators.put(5, strobeSort);
		rankedComparators.put(6, handNameSort);

		/*
		 * Create the order of secondary sort keys used in case of sort ties.
		 */
		SortOrderHistory sorter = new SortOrderHistory(8);
		sorter.addSortKey(gameSort);
		sorter.addSortKey(handNameSort);
		sorter.addSortKey(predicateSort);
		sorter.addSortKey(strobeSort);
		sorter.addSortKey(limitSort);
		sorter.addSortKey(nameSort);
		sorter.addSortKey(gameOptionsSort);
		return new SortedRowTableModel(actionRenderers, sorter, rankedComparators);
	}

	/** Insert custom stylized cell renderers into the table's first column. */
	private void configureRenderers(JTable table) {
		BufferedImage sortArrowAsc = panel.uiLayout.tableList.iconCellStyle.talmeTor.image;
		BufferedImage sortArrowDesc = panel.uiLayout.tableList.iconCellStyle.talmeTorSelected.image;
		BufferedImage attendingIcon = panel.uiLayout.tableList.iconCellStyle.icon.image;
		BufferedImage notAttendingIcon = panel.uiLayout.tableList.iconCellStyle.iconSelected.image;
		TableCellRenderer renderer = new StatusCellRenderer(new ImageIconFactory(sortArrowAsc, sortArrowDesc, attendingIcon, notAttendingIcon, lobby));
		// Only column 0 gets the status renderer with sort arrows and attending icons.
		table.getColumnModel().getColumn(0).setCellRenderer(renderer);
	}
}
