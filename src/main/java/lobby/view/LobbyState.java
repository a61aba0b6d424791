/*
 * Holds the view state of one lobby list for a game type: hide flags, filter states and the rows
 * last fetched from GameRules, which keeps the selected key for each location. Each change to a
 * flag or a filter, and each list event for this location, fetches the rows again. It then clears
 * a selection whose row has vanished and calls dismiss so the listener can redraw. Client and text
 * events recompute visibility from the LobbySelection, and a metadata login state reloads every
 * registered Refreshable.
 */
package lobby.view;

import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.events2.TableEvent;
import app.events2.TableEventListener;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;
import app.lobby4.LobbyId;
import app.lobby4.GameType;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.game.rules.GameOption;
import app.table.GameRules;
import app.table.LobbySelection;
import app.table.PlayerInfo;
import app.table.TalmeTorRepository;
import app.view.PanelController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LobbyState extends PanelController implements TableEventListener,
		ClientEventListener, ListEventListener, TextEventListener,
		LoginStateListener {

	private final GameRules service;
	private final LobbySelection selection;
	private GameOption[] filterStates = new GameOption[0];
	private boolean hideEmpty;
	private boolean hideFull;
	private GameType location;
	/**
	 * Starts as an empty array, not null, until the first refreshRows.
	 */
	private GameStrategy[] rows = new GameStrategy[0];
	private List refreshListeners;

	public LobbyState(GameType location, LoginManager loginManager,
			GameRules service, LobbySelection selection, PlayerInfo playerInfo,
			TalmeTorRepository repository) {
		this.location = location;
		this.service = service;
		this.selection = selection;
		this.service.addListener(this);
		selection.addTextEventListener(this);
		playerInfo.addListener(this);
		loginManager.addListener(this);
		repository.addListener(this);
		this.refreshListeners = new ArrayList();
	}

	public void addRefreshListener(Refreshable refreshable) {
		refreshListeners.add(refreshable);
	}

	public GameStrategy[] getRows() {
		return rows;
	}

	public void setSelectedKey(RowKey key) {
		service.setSelectedKey(location, key);
	}

	public boolean hasSelection() {
		return service.getRowKey(location) != RowKey.NONE;
	}

	public RowKey getSelectedKey() {
		return service.getRowKey(location);
	}

	public GameStrategy getSelectedRow() {
		return service.findStrategy(location);
	}

	public boolean isHideEmpty() {
		return hideEmpty;
	}

	public boolean isHideFull() {
		return hideFull;
	}

	public void setHideEmpty(boolean hideEmpty) {
		// Returns early on an unchanged value, so loading the same checkbox state again does not
		// fetch the rows again.
		if (this.hideEmpty == hideEmpty) {
			return;
		}
		this.hideEmpty = hideEmpty;
		refreshRows();
	}

	public void setHideFull(boolean hideFull) {
		if (this.hideFull == hideFull) {
			return;
		}
		this.hideFull = hideFull;
		refreshRows();
	}

	public void setFilterStates(GameOption[] filterStates) {
		// Unlike the hide flags, every call fetches the rows again, even when the filters are the
		// same.
		this.filterStates = filterStates;
		refreshRows();
	}

	public GameOption[] getFilterStates() {
		return filterStates;
	}

	public LobbyId getListType() {
		LobbyId listType;
		// In the isIxdeBex branch, the panel's default single NOT_DEFINED filter gives
		// WAITING_LISTS, while SNG_RUNNING_FINISHED in the second slot gives
		// SCHEDULED_TOURNAMENTS. A selection matching none of the checks falls back to QUICK_SEAT.
		if (selection.isScheduledTournaments()) {
			listType = LobbyId.SCHEDULED_TOURNAMENTS;
		} else if (selection.isIxdeBex()) {
			if ((getFilterStates().length <= 1)
					|| (getFilterStates()[1] != GameOption.SNG_RUNNING_FINISHED)) {
				listType = LobbyId.WAITING_LISTS;
			} else {
				listType = LobbyId.SCHEDULED_TOURNAMENTS;
			}
		} else if (selection.isCashGames()) {
			listType = LobbyId.CASH_GAMES;
		} else if (selection.isStrobe()) {
			listType = LobbyId.STROBE;
		} else {
			listType = LobbyId.QUICK_SEAT;
		}

		return listType;
	}

	public void refreshRows() {
		rows = service.getRows(location, isHideEmpty(), isHideFull(), getFilterStates(), selection);
		RowKey selectedKey = getSelectedKey();
		// clear the selection when the selected row is no longer listed
		boolean found = selectedKey == RowKey.NONE;
		if (!found) {
			for (GameStrategy row : rows) {
				// Each lobby update brings new row objects, so keys compare by value.
				if (row.getKey().equals(selectedKey)) {
					found = true;
					break;
				}
			}
		}
		if (!found) {
			setSelectedKey(RowKey.NONE);
		}
		// dismiss runs even when the selection is kept, so every fetch of the rows can reach the
		// listener.
		dismiss();
	}

	@Override
	public void onTextEvent(TextEvent event) {
		updateSelectionState();
		if ((event.getType() == ViewType.LOBBY_SUB_VIEW)
				&& isVisible()) {
			// A sub-view switch calls dismiss only when this location already has a selected row.
			RowKey key = service.getRowKey(location);
			if (key != RowKey.NONE) {
				dismiss();
			}
		} else if ((event.getType() == ViewType.LOBBY_TOP_VIEW)
				&& isVisible()) {
			dismiss();
		}
	}

	@Override
	public void onListEvent(ListEvent event) {
		// The event's data is compared with this location by identity.
		if ((event.getType() == ListEventType.LIST_CHANGED)
				&& (event.getData() == location)) {
			refreshRows();
		}
	}

	public void setLocation(GameType location) {
		// Only the field changes; the rows stay those of the old location until the next
		// refreshRows.
		this.location = location;
	}

	@Override
	public void onClientEvent(ClientEvent2 event) {
		updateSelectionState();
	}

	private void updateSelectionState() {
		GameType subView = selection.getSubView();
		boolean visible = subView == location;
		if(selection.isNestedView()) {
			// In a nested view the direct match is replaced, and only the location's waiting
			// variant counts. A hidden lobby makes the state invisible in every case.
			visible = location.getWaitingVariant().equals(subView);
		}
		setVisible(visible && !selection.isLobbyHidden());
	}

	@Override
	public void onStateChanged(LoginStateEvent event) {
		if (LoginStateType.METADATA_REQUEST.equals(event.getState())) {
			fireRefresh();
		}
	}

	private void fireRefresh() {
		for (Iterator iter = refreshListeners.iterator(); iter.hasNext();) {
			Refreshable refreshable = (Refreshable) iter.next();
			refreshable.reload();
		}
	}

	@Override
	public void onTableEvent(TableEvent event) {
		// Only table and tournament additions and removals cause a redraw; other table event types
		// are ignored.
		switch(event.getType()) {
		case TABLE_ADDED:
		case TABLE_REMOVED:
		case TOURNAMENT_ADDED:
		case TOURNAMENT_REMOVED:
			getListener().dismiss();
			break;
		}
	}
}
