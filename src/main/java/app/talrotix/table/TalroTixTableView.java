/*
 * Adds the TalroTix-specific parts to the shared table view: an idle-timeout and action-failure
 * listener on the game table, blind, ante and action dialogs bound to the table panel, and an
 * auto-muck button with auto-post-blind and auto-pay-ante toggles in the left panel. Each extra
 * part is created by the session, its layer is attached as a JComponent, and the part is added to
 * the inherited components list.
 */
package app.talrotix.table;

import javax.swing.JComponent;

import app.client.settings.DisplaySettings;

import app.components.GameComponent;

import app.browser2.BrowserSession;

import app.layout2.Window;

import ui.sessionlimit.SessionLimitController;

import app.table.seat2.AnteDialog;
import app.table.seat2.AutoPostBlindDialog;
import app.table.seat2.PostBlindChoiceDialog;

import app.table.dialog.ConnectedDialogPanel;

import app.table4.AutoPayAntesToggleBox;
import app.table4.AutoPostBlindsToggleBox;
import app.table4.BaseToggleDialog;

import app.table5.AbstractTableView;
import app.table5.TableViewFactory;

import app.ui.IdleTimeoutScheduler;
import app.ui.actions.ComponentBinder;

import app.view.HiddenComponentStack;

import animation.TimerFactory;

import table.TableContext;

public class TalroTixTableView extends AbstractTableView {

    /**
     * Only forwards its arguments to AbstractTableView; this class keeps no fields of its own.
     */
    public TalroTixTableView(Window window, TableContext context, GameComponent component, DisplaySettings settings, TableViewFactory viewFactory, HiddenComponentStack stack, BrowserSession browserSession, TimerFactory timerFactory, IdleTimeoutScheduler idleTimeoutScheduler, SessionLimitController sessionLimitController) {
        super(window, context, component, settings, viewFactory, stack, browserSession, timerFactory, idleTimeoutScheduler, sessionLimitController);
    }

    @Override
    protected void registerUpdateListener() {
        // A new IdleTimeoutView is registered on each call, with this view as the target of its
        // dialogs and the view's resource bundle as its formatter.
        this.game.getTable().addGameListener(new IdleTimeoutView(getResourceBundle(), this));
    }

    @Override
    protected void customizeTablePanel(ComponentBinder componentBinder) {
        // Attaches the auto-post-blind, post-blind choice and ante dialogs in that order, then the
        // button bar. The connected (status) dialog is added only when the client setting
        // feature.lobby.hasLobbyDebugDialog enables it.
        addAutoPostBlindDialog(componentBinder);
        addPostBlindChoiceDialog(componentBinder);
        addAnteDialog(componentBinder);
        addActionDialog(componentBinder);
        if (this.settings.getLobbyDebugDialog()) {
            addConnectedDialogPanel(componentBinder);
        }
    }

    /**
     * The base layout is built first and the flag is only passed on to it; the auto-muck button
     * and both toggle boxes are then always added, in that order.
     */
    @Override
    protected void buildLayout(boolean flag) {
        super.buildLayout(flag);
        addAutoMuckButton();
        addAutoPostBlindsToggleBox();
        addAutoPayAntesToggleBox();
        // When the auto-muck feature is on, the toggle dialog is added as well; it does not replace
        // the two toggle boxes.
        if (this.settings.isAutoMuckEnabled()) {
            addToggleDialog();
        }
    }

    /**
     * Like the other add helpers, this casts the layer to JComponent, so a layer of any other type
     * throws ClassCastException here.
     */
    private void addAutoPostBlindsToggleBox() {
        AutoPostBlindsToggleBox toggleBox = this.session.createAutoPostBlindsToggleBox();
        this.leftPanel.attachTo((JComponent) toggleBox.getLayer());
        this.components.add(toggleBox);
    }

    private void addAutoPayAntesToggleBox() {
        AutoPayAntesToggleBox toggleBox = this.session.createAutoPayAntesToggleBox();
        this.leftPanel.attachTo((JComponent) toggleBox.getLayer());
        this.components.add(toggleBox);
    }

    private void addToggleDialog() {
        BaseToggleDialog toggleDialog = this.session.createToggleDialog();
        this.leftPanel.attachTo((JComponent) toggleDialog.getLayer());
        this.components.add(toggleDialog);
    }

    /**
     * The dialogs from here on receive this view from the session and are attached through the
     * binder, whereas the toggle boxes above go to leftPanel and get no view.
     */
    private void addAnteDialog(ComponentBinder binder) {
        AnteDialog dialog = this.session.createAnteDialog(this);
        binder.attachTo((JComponent) dialog.getLayer());
        this.components.add(dialog);
    }

    private void addAutoPostBlindDialog(ComponentBinder binder) {
        AutoPostBlindDialog dialog = this.session.createAutoPostBlindDialog(this);
        binder.attachTo((JComponent) dialog.getLayer());
        this.components.add(dialog);
    }

    private void addPostBlindChoiceDialog(ComponentBinder binder) {
        PostBlindChoiceDialog dialog = this.session.createPostBlindChoiceDialog(this);
        binder.attachTo((JComponent) dialog.getLayer());
        this.components.add(dialog);
    }

    /**
     * Unlike the other dialogs, the connected panel is created without a reference to this view.
     */
    private void addConnectedDialogPanel(ComponentBinder binder) {
        ConnectedDialogPanel panel = this.session.createConnectedDialogPanel();
        binder.attachTo((JComponent) panel.getLayer());
        this.components.add(panel);
    }
}
