/*
 * Keeps one game type's lobby table and its state in step. Actions from the panel change the
 * state's selection and hide flags and are passed on to the lobby listeners. The state's dismiss
 * brings changes back, pushing the current rows into the panel. Text events for this sub-view,
 * refresh and reload copy the panel's filter settings into the state and resubscribe rows through
 * the LobbyView.
 */
package lobby.view;

import events.SelectionChangeListener;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;
import app.lobby4.LobbyId;
import app.lobby4.GameType;
import app.lobby4.LobbyView;
import app.messages.MessageFormatter;
import listener2.TableUpdateListener;
import lobby2.CompositeLobbyListener;
import lobby2.LobbyListener;
import skin.AvatarSource;
import app.table.LobbyManager;
import app.table.LobbySelection;
import app.util.Preconditions;
import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Connects a RaldaTroPanel to its LobbyState. Panel actions arrive as strings in accept.
 */
public class LobbyController extends PanelLayer implements Refreshable, app.events2.Refreshable,
        TextEventListener, StateListener, StringListener, SelectionChangeListener {
	private final CompositeLobbyListener listeners = new CompositeLobbyListener();
	protected LobbyView modelBuilder;
	/**
	 * True until the first refreshContent or ensureInitialized call; that first pass notifies the
	 * panel's refresh listeners once, and does not push rows.
	 */
	private boolean initialized = true;
	protected final LobbyManager contextProvider;
	private GameType location;
	private final TableUpdateListener tournamentOpener;

	public LobbyController(LobbyView modelBuilder,
			RaldaTroPanel tablePanel, GameType location, AvatarSource avatarSource,
			MessageFormatter source, LobbyState state,
			TableUpdateListener tournamentOpener, LobbyListener listener,
			LobbyManager manager) {
		super(false, ZORDER_10, source);
		this.modelBuilder = modelBuilder;
		this.tournamentOpener = tournamentOpener;
		this.contextProvider = manager;
		this.location = location;
		// The panel gets this listener before createCellRenderer builds the table, because table
		// updates fire actions straight into accept.
		setLayer(tablePanel);
		tablePanel.setListener(this);
		state.setListener(this);
		setController(state);
		listeners.addListener(listener);
		tablePanel.createCellRenderer(avatarSource);
		((LobbyState) getController()).addRefreshListener(this);
		contextProvider.getLobbySelection().addTextEventListener(this);
	}

	public void setSelectionListener(LobbyListener listener) {
		listeners.addListener(listener);
	}

	/**
	 * After the first call, copies the state's rows into the panel; an empty row set goes in with
	 * RowKey.NONE so that no stale key is reselected. While this runs, the panel's updateRows
	 * fires selection-change actions back into accept.
	 */
	void refreshContent() {
		if (initialized) {
			initialized = false;
			((RaldaTroPanel) getLayer()).notifyRefresh();
			loadViewSettings();
			updateLobbyModel();
		} else {
			RowKey key = ((LobbyState) getController()).getSelectedKey();
			GameStrategy[] strategies = ((LobbyState) getController()).getRows();
			List rows;
			if (strategies.length > 0) {
				rows = Arrays.asList(strategies);
				((RaldaTroPanel) getLayer()).updateRows(rows, key);
			} else {
				rows = new ArrayList();
				((RaldaTroPanel) getLayer()).updateRows(rows, RowKey.NONE);
			}
		}
	}

	@Override
	public void accept(String action) {
		// Stores the panel's key in the state. Listeners get onRowUpdate only when a row is
		// selected and its key has changed, onRefresh when nothing is selected, and nothing when
		// the same row is selected again.
		if (action.equals("ACTION_LIST_SELECTION_CHANGED")) {
			RowKey key = ((RaldaTroPanel) getLayer()).getSelectedKey();
			RowKey previousKey = ((LobbyState) getController()).getSelectedKey();
			((LobbyState) getController()).setSelectedKey(key);
			if (((LobbyState) getController()).hasSelection() && !previousKey.equals(key)) {
				listeners.onRowUpdate(((LobbyState) getController())
						.getSelectedKey());
			} else if (!((LobbyState) getController()).hasSelection()) {
				listeners.onRefresh();
			}
		} else if (action.equals("ACTION_ROW_ACTIVATED")) {
			if (((LobbyState) getController()).hasSelection()) {
				tournamentOpener.onUpdate(((LobbyState) getController()).getSelectedRow());
			}
		} else if (action.equals("ACTION_HIDE_FULL_ON")) {
			((LobbyState) getController()).setHideFull(true);
		} else if (action.equals("ACTION_HIDE_FULL_OFF")) {
			((LobbyState) getController()).setHideFull(false);
		} else if (action.equals("ACTION_HIDE_EMPTY_ON")) {
			((LobbyState) getController()).setHideEmpty(true);
		} else if (action.equals("ACTION_HIDE_EMPTY_OFF")) {
			((LobbyState) getController()).setHideEmpty(false);
		} else if (action.equals("ACTION_FILTER_UPDATED")) {
			// Settings load before the resubscribe because the list type depends on the filter
			// states; dismiss then redraws with the new rows.
			loadViewSettings();
			updateLobbyModel();
			dismiss();
		}
	}

	@Override
	public void onTextEvent(TextEvent event) {
		Preconditions.check(event);
		if ((event != null) && (event.getType() == ViewType.LOBBY_SUB_VIEW)
				&& isCurrentLocation(contextProvider.getLobbySelection())) {
			ensureInitialized();
			loadViewSettings();
			updateLobbyModel();
			refreshContent();
			// The restored row's details are asked again, as the lobby keeps one details interest.
			// Only the lobby is asked, as the sit & go list does; the Fast fold list keeps its pool.
			if (((LobbyState) getController()).hasSelection()) {
				modelBuilder.onRowUpdate(((LobbyState) getController()).getSelectedKey());
			}
		}
	}

	protected boolean isCurrentLocation(LobbySelection selection) {
		GameType subView = selection.getSubView();
		// Compares by identity, whereas isShowingCurrentLocation uses equals and also requires the
		// panel to be visible.
		return location == subView;
	}

	protected void ensureInitialized() {
		if (initialized) {
			((RaldaTroPanel) getLayer()).notifyRefresh();
			initialized = false;
		}
	}

	/**
	 * Each setter may recompute the state's rows: the hide setters only when the value changes,
	 * setFilterStates on every call.
	 */
	private void loadViewSettings() {
		((LobbyState) getController())
				.setHideEmpty(((RaldaTroPanel) getLayer()).hideEmptySelected());
		((LobbyState) getController())
				.setHideFull(((RaldaTroPanel) getLayer()).hideFullSelected());
		((LobbyState) getController())
				.setFilterStates(((RaldaTroPanel) getLayer()).defaultFilterStates());
	}

	private void updateLobbyModel() {
		LobbyId listType = ((LobbyState) getController()).getListType();
		modelBuilder.subscribeLobbyRows(((LobbyState) getController()).getFilterStates(), listType);
	}

	@Override
	public void refresh() {
		// Refreshes are dropped for a hidden panel or another sub-view; the next matching text
		// event resubscribes instead.
		if (isShowingCurrentLocation()) {
			updateLobbyModel();
		}
	}

	@Override
	public void close() {
	}

	@Override
	public void reload() {
		((RaldaTroPanel) getLayer()).notifyRefresh();
		loadViewSettings();
	}

	private boolean isShowingCurrentLocation() {
		return contextProvider.getLobbySelection().getSubView().equals(getLocation())
				&& ((RaldaTroPanel) getLayer()).isVisible();
	}

	protected GameType getLocation() {
		return location;
	}

	@Override
	public void dismiss() {
		// Does nothing while the state is not visible, so a hidden lobby's rows are not pushed
		// into the panel.
		if (((LobbyState) getController()).isVisible()) {
			refreshContent();
			((RaldaTroPanel) getLayer()).repaint();
		}
	}
}
