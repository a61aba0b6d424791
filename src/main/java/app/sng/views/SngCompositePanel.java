package app.sng.views;

import app.client2.ClientSettings;
import app.game.rules.GameOption;
import app.table.TableRegistry;
import app.ui.actions.ComponentFactory;
import lobby.view.LobbyController;
import lobby.view.RaldaTroPanel;
import lobby.view.TournamentTableFactory;
import skin.AvatarSource;
import lobby.view.Refreshable;

import java.awt.event.ActionEvent;

/**
 * The list panel of a sit-and-go tab: the game list, the filter views of its open (waiting) and
 * running lists, one shown at a time, and the status boxes that switch between them. The lobby's
 * filter states are those of the view shown.
 */
public class SngCompositePanel extends RaldaTroPanel {

    private final FilterPanel waitingView;
    private final FilterPanel runningView;
    private final SngStatusFilterPanel statusPanel;

    public SngCompositePanel(TableRegistry tableRegistry, FilterPanel waitingView, FilterPanel runningView,
            SngStatusFilterPanel statusPanel, ComponentFactory componentFactory, ClientSettings clientSettings,
            AvatarSource avatarSource) {
        super(componentFactory, clientSettings,
                new TournamentTableFactory(componentFactory.getContext(), tableRegistry, avatarSource, componentFactory,
                        avatarSource.screens.lobby.tournamentsPane.defaultPane.tableList, true),
                "sng");
        this.waitingView = waitingView;
        this.runningView = runningView;
        this.statusPanel = statusPanel;
    }

    @Override
    protected java.awt.Rectangle computeBounds(AvatarSource avatarSource) {
        return TournamentTableFactory.panelBounds(avatarSource);
    }

    @Override
    public void createCellRenderer(AvatarSource avatarSource) {
        super.createCellRenderer(avatarSource);
        addComponent(waitingView);
        addComponent(runningView);
        addComponent(statusPanel);
        runningView.setVisible(false);
    }

    /**
     * The combos and the status boxes of both views report to this panel, which hands their
     * changes to the controller as filter updates.
     */
    public void attachTo(LobbyController controller) {
        waitingView.addActionListener(this);
        runningView.addActionListener(this);
        statusPanel.setListener(this);
        statusPanel.buildCheckBoxes();
    }

    public boolean isWaitingSelected() {
        return waitingView.isVisible();
    }

    public boolean isRunningVisible() {
        return runningView.isVisible();
    }

    public void showWaitingView() {
        showView(true);
    }

    public void showRunningView() {
        showView(false);
    }

    private void showView(boolean waiting) {
        waitingView.setVisible(waiting);
        runningView.setVisible(!waiting);
        statusPanel.selectOpen(waiting);
    }

    private FilterPanel currentView() {
        return isWaitingSelected() ? waitingView : runningView;
    }

    /**
     * The view shown, reloaded when the lobby's metadata arrives.
     */
    public Refreshable getRowKey() {
        return currentView();
    }

    @Override
    public GameOption[] defaultFilterStates() {
        return currentView().getFilterStates();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A status box switches the view first; the filter update then reads the new view.
        if (FilterState.OPEN.getCommand().equals(event.getActionCommand())) {
            showWaitingView();
        } else if (FilterState.RUNNING_FINISHED.getCommand().equals(event.getActionCommand())) {
            showRunningView();
        }
        super.actionPerformed(event);
    }
}
