/*
 * Lays out a tournament table window on top of the general table view: a chat panel and an info
 * bar are attached to the table panel, and building the layout also keeps the model of the
 * session's dialog presenter, then adds an auto-muck button. A TournamentTableListener registered
 * on the game at construction drives the view through table changes, disposing the controller
 * created in registerUpdateListener and reshowing the kept dialog model.
 */
package app.tournament;

import animation.TimerFactory;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.dialog2.DialogModel;
import app.dialog2.DialogPresenter;
import app.actionbutton.ConfirmDialog;
import app.browser2.BrowserSession;
import app.layout2.Window;
import app.layout2.WindowContent;
import app.table5.AbstractTableView;
import app.table5.TableViewFactory;
import app.ui.IdleTimeoutScheduler;
import app.ui.actions.ComponentBinder;
import app.view.HiddenComponentStack;
import app.view.PanelLayer;
import ui.sessionlimit.SessionLimitController;
import table.TableContext;

import javax.swing.JComponent;

/**
 * Table view of a tournament table window.
 */
public class TournamentTableView extends AbstractTableView {

	/**
	 * Created during field initialisation, before the constructor body adds it to the game, and
	 * read directly by that listener along with game and gameProxy.
	 */
	final TournamentTableListener listener = new TournamentTableListener(this);
    private final WindowContent config2;
    TournamentTableController gameProxy;
    private DialogModel currentState;

    public TournamentTableView(Window window, TableContext tableContext, GameComponent gameComponent, DisplaySettings geoService, TableViewFactory session, HiddenComponentStack parentPanel, BrowserSession browserSession, TimerFactory timerFactory, WindowContent config2, IdleTimeoutScheduler settingsStore, SessionLimitController activityTracker) {
		super(window, tableContext, gameComponent, geoService, session, parentPanel, browserSession, timerFactory, settingsStore, activityTracker);
        this.game.addListener(this.listener);
        this.config2 = config2;
    }

	@Override
	protected void buildLayout(boolean haveSeat) {
		super.buildLayout(haveSeat);
		registerListener();
		addAutoMuckButton();
	}

	@Override
	protected void customizeTablePanel(ComponentBinder binder) {
		addChatPanel(binder);
		addInfoBar(binder);
	}

    public void setupEventProcessor() {
        // Needs buildLayout to have run first, since currentState is only set there through
        // registerListener; before that it is null.
        currentState.showDialog();
    }

	private void registerListener() {
		DialogPresenter presenter = session.getDialogPresenter();
		setState(presenter.getModel());
		addComponent(presenter);
	}

	@Override
	protected void registerUpdateListener() {
		gameProxy = new TournamentTableController(game, this, getResourceBundle());
	}

	private void addChatPanel(ComponentBinder binder) {
		PanelLayer panel = session.createPanelLayer(config2);
		binder.attachTo((JComponent) panel.getLayer());
		components.add(panel);
	}

	void addInfoBar(ComponentBinder binder) {
		ConfirmDialog dialog = this.session.createConfirmDialog(this);
		
		binder.attachTo((JComponent) dialog.getLayer());
		components.add(dialog);
	}

	private void setState(DialogModel state) {
		this.currentState = state;
	}


}
