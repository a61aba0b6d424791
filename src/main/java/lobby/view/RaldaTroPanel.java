/*
 * Shows one lobby JTable built by a TableProvider and turns user input into action strings for its
 * StringListener: hide-box toggles, filter changes, selection changes, double clicks and the Enter
 * key. updateRows swaps in new rows and restores a selection. It mutes its own selection events
 * through suppressEvents and fires a selection-changed action where the listener must re-read the
 * key.
 */
package lobby.view;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.client2.ClientSettings;
import ui.combo.Refreshable;
import ui.combo.SelectableComboBox;
import app.layout2.KeyCode;
import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;
import app.messages.MessageFormatter;
import app.game.rules.GameOption;
import skin.AvatarSource;
import app.swing.CheckBoxComponent;
import app.swing.SortableTableModel;
import app.lobby.filter.FilterRegistry;
import app.lobby.filter.GameFilterType;
import app.lobby.filter.SngTableFilter;
import app.view.ImagePanel;
import app.view.StringListener;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RaldaTroPanel extends ImagePanel implements ActionListener,
        MouseListener, ListSelectionListener {
	private final TableProvider tableProvider;
	protected StringListener listener;
	protected CheckBoxComponent hideEmptyBox;
	protected CheckBoxComponent hideFullBox;
	/**
	 * Null until createCellRenderer runs, so the selection and row methods must only be called
	 * after it.
	 */
	private JTable table;
	/**
	 * True only inside updateRows, so selection changes made there do not reach valueChanged as
	 * user actions.
	 */
	private boolean suppressEvents = false;
	/**
	 * Set by the first selection change outside updateRows and never cleared; until then, every
	 * update jumps to the first row.
	 */
	private boolean userSelected = false;
	private FilterRegistry filterRegistry;
	private List refreshListeners;
	protected String keyPrefix;

	public RaldaTroPanel(ComponentFactory factory,
			ClientSettings settings, TableProvider tableProvider, String keyPrefix) {
		super(false, factory, new DefaultButtonFactory());
		this.tableProvider = tableProvider;
		this.keyPrefix = keyPrefix;
		MessageFormatter formatter = factory.getContext();
		filterRegistry = new FilterRegistry(formatter);
		refreshListeners = new LinkedList();
	}

	public void setListener(StringListener listener) {
		this.listener = listener;
	}

	/**
	 * Despite the name, builds the whole table view: it sets the bounds, creates the table,
	 * listens to its selection and mouse clicks, wraps it in a scroll pane and binds Enter to row
	 * activation.
	 */
	public void createCellRenderer(AvatarSource avatarSource) {
		setBounds(computeBounds(avatarSource));
		setOpaque(true);

		table = tableProvider.createTable();
		table.getSelectionModel().addListSelectionListener(this);
		table.addMouseListener(this);
		table.setFocusable(true);
		addComponent((Component)getComponentFactory().createScrollPaneWithCorner(table.getBounds(),
				table, avatarSource.uiLayout.verticalScrollbar, avatarSource.uiLayout.tableList.headerButton));
		ComponentFactory.bindKeyActionInMap(table, KeyCode.ENTER,
				1, new RowActivationAction(this));
	}

	public void addRefreshListeners(Refreshable... listeners) {
		refreshListeners.addAll(Arrays.asList(listeners));
	}

	void selectRow(int row) {
		table.getSelectionModel().setSelectionInterval(row, row);
	}

	/**
	 * Selects the first row whose key equals the given key; when no row matches, it returns false
	 * and leaves the selection unchanged.
	 */
	private boolean selectKey(RowKey key) {
		SortableTableModel model = (SortableTableModel) table.getModel();
		List rows = model.getRows();
		for (int i = 0; i < rows.size(); i++) {
			if (((GameStrategy) rows.get(i)).getKey().equals(key)) {
				selectRow(i);
				return true;
			}
		}

		return false;
	}

	public RowKey getSelectedKey() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow != -1) {
			SortableTableModel model = (SortableTableModel) table.getModel();
			return ((GameStrategy) model.getRows().get(selectedRow)).getKey();
		}
		return RowKey.NONE;
	}

	public void notifyRefresh() {
		for (Iterator iter = refreshListeners.iterator(); iter.hasNext();) {
			Refreshable r = (Refreshable) iter.next();
			r.refresh();
		}
	}

	public GameOption[] defaultFilterStates() {
		// Holds a single NOT_DEFINED entry, which LobbyState.getListType reads as having no second
		// filter slot.
		return new GameOption[]{GameOption.NOT_DEFINED};
	}

	boolean hideEmptySelected() {
		// A box that was never created reads as unchecked.
		return (hideEmptyBox != null) && hideEmptyBox.isSelected();
	}

	boolean hideFullSelected() {
		return (hideFullBox != null) && hideFullBox.isSelected();
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The hide boxes are matched by identity first; any other combo box or check box reports a
		// filter change, and all other sources are ignored.
		if (event.getSource() == hideEmptyBox) {
			if (hideEmptyBox.isSelected()) {
				fireAction("ACTION_HIDE_EMPTY_ON");
			} else {
				fireAction("ACTION_HIDE_EMPTY_OFF");
			}
		} else if (event.getSource() == hideFullBox) {
			if (hideFullBox.isSelected()) {
				fireAction("ACTION_HIDE_FULL_ON");
			} else {
				fireAction("ACTION_HIDE_FULL_OFF");
			}
		} else if (event.getSource() instanceof SelectableComboBox) {
			fireAction("ACTION_FILTER_UPDATED");
		} else if (event.getSource() instanceof JCheckBox) {
			fireAction("ACTION_FILTER_UPDATED");
		}
	}

	public void updateRows(List rows, RowKey key) {
		suppressEvents = true;
		boolean hadSelection = !table.getSelectionModel().isSelectionEmpty();
		SortableTableModel model = (SortableTableModel) table.getModel();
		model.setRows(rows);
		// Example: when rows are present and the user has not yet selected anything, the first row
		// is selected whatever key was passed. An empty list fires an action in every case,
		// because selectKey finds nothing when there was no earlier selection. A key that is still
		// listed is selected again without firing, since the state already holds it.
		if (!rows.isEmpty() && (key.equals(RowKey.NONE) || !userSelected)) {
			selectKey(((GameStrategy) rows.get(0)).getKey());
			fireAction("ACTION_LIST_SELECTION_CHANGED");
		} else if (rows.isEmpty() && hadSelection) {
			fireAction("ACTION_LIST_SELECTION_CHANGED");
		} else {
			if (!selectKey(key)) {
				fireAction("ACTION_LIST_SELECTION_CHANGED");
			}
		}
		suppressEvents = false;
	}

	protected void fireAction(String action) {
		listener.accept(action);
	}

	protected FilterRegistry getFilterRegistry() {
		return filterRegistry;
	}

	protected SngTableFilter findFilter(GameFilterType filterType) {
		return filterRegistry.findFilter(filterType);
	}

	public String qualifyKey(String key) {
		// Example: prefix lobby and key title give lobby.title.
		return keyPrefix + "." + key;
	}

	protected Rectangle computeBounds(AvatarSource avatarSource) {
		Rectangle rectangle = new Rectangle();
		rectangle.setLocation(avatarSource.screens.lobby.cashGamesPane.defaultPane.getX(),
				avatarSource.screens.lobby.cashGamesPane.defaultPane.getY());
		// The size is the table list's offset plus its size: a list at 5,10 sized 300 by 200 gives
		// a panel of 305 by 210.
		rectangle.setSize(avatarSource.screens.lobby.cashGamesPane.defaultPane.tableList.getX() + avatarSource.screens.lobby.cashGamesPane.defaultPane.tableList.size.width, avatarSource.screens.lobby.cashGamesPane.defaultPane.tableList
				.getY() + avatarSource.screens.lobby.cashGamesPane.defaultPane.tableList.size.height);
		return rectangle;
	}

	public void addComponent(Component component) {
		add(component);
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		// Skips intermediate adjusting events and the changes updateRows makes itself.
		if (!event.getValueIsAdjusting() && !suppressEvents) {
			if (listener != null) {
				fireAction("ACTION_LIST_SELECTION_CHANGED");
				userSelected = true;
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		// Activation needs a double click on an actual row while some row is selected.
		if ((table.rowAtPoint(event.getPoint()) != -1)
				&& (event.getClickCount() == 2)
				&& (table.getSelectedRow() != -1)) {
			if (listener != null) {
				fireAction("ACTION_ROW_ACTIVATED");
			}
		}
	}
}
