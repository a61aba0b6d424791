package strobe.table;

import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import app.model.convert.ModelConverter;
import app.logging.Log;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.notes.task.Config;
import ui.playernote.NoteCellEditor;
import app.garnetro.GarneTroPane;
import seat.SeatPane;
import skin.parse.ImageSkin;
import app.swing.ColumnCellRenderer;
import app.swing.ImageIconFactory;
import app.swing.SortableTableModel;
import app.table.TableRegistry;
import tagset.TagSet;
import app.view.ImagePanel;
import app.view.StringBroadcaster;
import app.view.StringListener;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JTable;

public class StrobeLobbyPanel extends ImagePanel implements ActionListener {

	/**
	 * Prefixed with the class name, so it cannot collide with the player_note_pressed_ commands on
	 * the same router.
	 */
	public static final String JOIN_GAME_ACTION = StrobeLobbyPanel.class.getName() + ".JOIN_GAME_CLICKED";

	private final StringBroadcaster eventRouter = new StringBroadcaster();
	private final JButton joinButton;
	JTable table;

	/**
	 * @param buttonFactory Generates action buttons for job lobby panels.
	 * @param skinPanel The panel of images for buttons, headings, and list background.
	 * @param lobby The regular table provider.
	 * @param rowModel The model of the strobe pool rows.
	 * @param noteListener Passed to the note button renderer and editor.
	 */
	public StrobeLobbyPanel(ComponentFactory buttonFactory, AvatarSource skinPanel, TableRegistry lobby, StrobeRowModel rowModel, Config noteListener) {
		super(false, buttonFactory);
		GarneTroPane playerJoinPanel = skinPanel.screens.lobby.strobePane.strobePane.poolInfo;
		Rectangle bounds = ModelConverter.shapeToRectangle(playerJoinPanel.playersList);
		MessageFormatter strings = buttonFactory.getContext();

		// A single name column with width 200.
		String[] headers = { strings.format(LocalizationKey.LOBBY_STROBE_POOL_INFO_LIST_HEADER_NAME) };
		int columnWidths[] = { 200 };
		table = buttonFactory.createTableWithListener(bounds, skinPanel.uiLayout.tableList, headers, columnWidths, true, rowModel, skinPanel, lobby);

		BufferedImage sortArrowAsc = skinPanel.uiLayout.tableList.iconCellStyle.talmeTor.image;
		BufferedImage sortArrowDesc = skinPanel.uiLayout.tableList.iconCellStyle.talmeTorSelected.image;
		BufferedImage attendingIcon = skinPanel.uiLayout.tableList.iconCellStyle.icon.image;
		BufferedImage notAttendingIcon = skinPanel.uiLayout.tableList.iconCellStyle.iconSelected.image;
		// Takes the note icon of the first seat on the table tab. The seat list must be non-empty
		// and hold SeatPane entries.
		ImageSkin pictureIcon = ((SeatPane) skinPanel.screens.lobby.cashGamesPane.tablePreviewPane.tablePreview.seats.get(0)).noteIcon;
		JButton noteButton = getComponentFactory().createPictureButton(pictureIcon);
		// Renderer and editor get separate buttons, since Swing only paints the renderer component
		// while the editor component stays live.
		JButton noteEditor = getComponentFactory().createPictureButton(pictureIcon);
		TagSet noteTagSet = skinPanel.uiLayout.playerCategories;
		ImageIconFactory iconFactory = new ImageIconFactory(sortArrowAsc, sortArrowDesc, attendingIcon, notAttendingIcon, lobby);
		ColumnCellRenderer noteRenderer = new ColumnCellRenderer(noteButton, noteTagSet, 0, noteListener, iconFactory);
		// The editor sends note commands through eventRouter, so they reach the listeners added by
		// dispatchUpdate.
		NoteCellEditor noteCellEditor = new NoteCellEditor(noteEditor, noteTagSet, eventRouter, noteListener, iconFactory, skinPanel.uiLayout.tableList.selectedCellStyle.background.image);
		table.getColumnModel().getColumn(0).setCellRenderer(noteRenderer);
		table.getColumnModel().getColumn(0).setCellEditor(noteCellEditor);

		// The model of the created table must be a SortableTableModel, or this cast throws. Rows
		// start sorted by name.
		SortableTableModel rowSorter = (SortableTableModel) table.getModel();
		rowSorter.sortByColumn(0);

		/** Add the table inside a scroll pane. */
		add(getComponentFactory().createScrollPaneWithCorner(bounds, table, skinPanel.uiLayout.verticalScrollbar, skinPanel.uiLayout.tableList.headerButton));
		joinButton = buttonFactory.createButton(playerJoinPanel.joinGameButton);
		// The join command goes through actionPerformed to the same router as the note commands.
		joinButton.setActionCommand(JOIN_GAME_ACTION);
		joinButton.addActionListener(this);
		add(joinButton);

		// Bounds are set last, after all the children are added.
		setBounds(boundsFromOrigin(this));
	}

	/**
	 * Registers a listener for the commands of the join button and the note
	 * cell editor.
	 * 
	 * @param listener Callback.
	 */
	public void dispatchUpdate(StringListener listener) {
		this.eventRouter.addListener(listener);
	}

	/**
	 * Forwards the join button's command to the registered listeners.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		eventRouter.accept(event.getActionCommand());
	}

	/**
	 * Enable or disable the join button for this table.
	 * 
	 * @param enabled Whether the join button is enabled.
	 */
	public void setJoinEnabled(boolean enabled) {
		joinButton.setEnabled(enabled);
	}

	/**
	 * Shows the session counts as the table's tool tip when debugging is on.
	 * 
	 * @param all Count of all sessions.
	 * @param mine Count of your own sessions.
	 */
	public void showSessionCounts(int all, int mine) {
		if (!Log.isDebug(this)) {
			return;
		}
		// For example: "sessions (all/my): 9/2".
		table.setToolTipText(String.format("sessions (all/my): %d/%d", all, mine));
	}
}
