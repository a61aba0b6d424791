/*
 * Controls the sit-and-go lobby tab that switches between a waiting filter and a running filter. A
 * lobby text event aimed at this tab picks the filter from the selection's sub view, shows the
 * matching composite view and re-enters accept with the filter-updated action. accept then writes
 * the chosen filter into the lobby state and selection and registers a row refresh listener,
 * before delegating to the superclass. The composite panel's waiting/running choice is the shared
 * state that both selectedFilter and getLocation read.
 */
package app.sng.views;

import app.events2.TextEvent;
import app.events2.ViewType;
import app.lobby4.GameType;
import app.lobby4.LobbyView;
import app.messages.MessageFormatter;
import app.table.LobbyManager;
import app.table.LobbySelection;
import app.view.ComponentHolder;
import skin.AvatarSource;
import lobby.view.LobbyController;
import lobby.view.LobbyState;
import lobby2.LobbyListener;
import listener2.TableUpdateListener;

public class SngFilterPanel extends LobbyController {

    private SngCompositePanel compositePanel;
    private GameType runningFilter;
    private GameType waitingFilter;

    public SngFilterPanel(LobbyView lobbyView, SngCompositePanel compositePanel, GameType runningFilter,
                          GameType waitingFilter, AvatarSource resources, LobbyManager lobbyManager,
                          MessageFormatter formatter, LobbyState state, TableUpdateListener listener,
                          LobbyListener lobbyListener) {
        super(lobbyView, compositePanel, runningFilter, resources, formatter, state,
                listener, lobbyListener, lobbyManager);
        compositePanel.attachTo(this);
        this.runningFilter = runningFilter;
        this.waitingFilter = waitingFilter;
        this.compositePanel = compositePanel;
        this.compositePanel.setLocation(0, 0);
    }

    @Override
    public void accept(String actionName) {
        // Only the filter-updated action is handled here; every action, this one included, still
        // reaches super.accept afterwards.
        if ("ACTION_FILTER_UPDATED".equals(actionName)) {
            GameType gameType = selectedFilter();
            applyFilter(gameType);
            addRowRefreshListener();
        }
        super.accept(actionName);
    }

    private GameType selectedFilter() {
        // Anything other than a waiting selection falls back to the running filter.
        if (compositePanel.isWaitingSelected()) {
            return waitingFilter;
        }
        return runningFilter;
    }

    @Override
    public void onTextEvent(TextEvent event) {
        LobbySelection selection = contextProvider.getLobbySelection();
        // Returns early for null events, for view types other than the lobby sub and top views,
        // and for selections outside this tab.
        if (!isLobbyViewEvent(event) || !isCurrentLocation(selection)) {
            return;
        }
        GameType subView = selection.getSubView();
        selectFilter(subView);
        // After the filter switch, the selected row is sent to the model builder so it updates
        // under the new filter.
        if (((LobbyState) getController()).hasSelection()) {
            modelBuilder.onRowUpdate(((LobbyState) getController()).getSelectedKey());
        }
    }

    private boolean isLobbyViewEvent(TextEvent event) {
        return event != null && (event.getType() == ViewType.LOBBY_SUB_VIEW
                || event.getType() == ViewType.LOBBY_TOP_VIEW);
    }

    private void selectFilter(GameType showType) {
        // Initialization runs before showFilter touches the composite panel.
        ensureInitialized();
        showFilter(showType);
    }

    private void showFilter(GameType showType) {
        if (isWaitingSelection(showType)) {
            compositePanel.showWaitingView();
        } else {
            compositePanel.showRunningView();
        }
        // Routing the change through accept updates lobby state, sub view and refresh listener the
        // same way a user action does; selectedFilter then reads the view just shown.
        accept("ACTION_FILTER_UPDATED");
    }

    private boolean isWaitingSelection(GameType showType) {
        // Identity comparison, so any sub view other than the waiting filter, null included, shows
        // the running view.
        return showType == waitingFilter;
    }

    @Override
    protected boolean isCurrentLocation(LobbySelection selection) {
        GameType subType = selection.getSubView();
        // Another lobby (Casino, Quick seat, ...) keeps the sub view but never shows this tab.
        if (!selection.isIxdeBex()) {
            return false;
        }
        // True only when the sub view is one of the two filter objects held here, compared by
        // identity.
        return isRunningFilter(subType) || isWaitingFilter(subType);
    }

    private boolean isRunningFilter(GameType subType) {
        return runningFilter == subType;
    }

    private boolean isWaitingFilter(GameType subType) {
        return waitingFilter == subType;
    }

    public SngCompositePanel getCompositePanel() {
        return compositePanel;
    }

    private void applyFilter(GameType gameType) {
        ((LobbyState) getController()).setLocation(gameType);
        contextProvider.getLobbySelection().setSubView(gameType);
    }

    @Override
    protected GameType getLocation() {
        // The location follows the panel's current waiting/running choice rather than a stored
        // field.
        return selectedFilter();
    }

    private void addRowRefreshListener() {
        ((LobbyState) getController()).addRefreshListener(getCompositePanel().getRowKey());
    }

    @Override
    public ComponentHolder getLayer() {
        return getCompositePanel();
    }

}
