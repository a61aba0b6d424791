/*
 * Builds the views of a tournament table window on top of the general table view factory, with two
 * tournament specifics: the hint dialog's presenter is told when the tournament finishes, and the
 * leave dialog is built without a sit-out choice. The tournament is taken from the table context
 * once, at construction.
 */
package app.tournament;

import app.focus.BlockListener;
import app.focus.FocusHandler;
import app.hint.HintDialog;
import app.hint.HintPresenter;
import app.layout2.ContainerLayout;
import app.layout2.PointFunction;
import app.layout2.ScalableLayer;
import app.launch.RunnableFactory;
import app.dialogs.vellebex.VelleBexDialog;
import app.navigation.NavigationController;
import app.poker.view.DeckImageCache;
import app.session4.AccountService;
import app.session4.Messenger;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table.Tournament;
import app.table5.TableView;
import app.table5.TableViewFactory;
import app.components.GameComponent;
import app.client.settings.DisplaySettings;
import app.vellebex.VelleBexPanel;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;

public class TournamentGameProxy extends TableViewFactory {

	final Tournament tournament;

	public TournamentGameProxy(ScalableLayer modalLayer, ContainerLayout sidePanel, TableContext context, Messenger messenger, AccountService accountService, LinkSender linkSender, TableRegistry tableRegistry, GameComponent gameComponent, DisplaySettings displaySettings, GameTableListener actions, FocusHandler focusHandler, DeckImageCache deckImages, RunnableFactory runnables, NavigationController navigation, BlockListener blockListener, LobbyManager lobbyManager) {
		super(modalLayer, sidePanel, context, messenger, accountService, linkSender, tableRegistry, gameComponent, displaySettings, actions, focusHandler, deckImages, runnables, navigation, blockListener, lobbyManager);
		// The cast assumes the context's table already carries a Tournament variant; any other
		// variant fails here with a ClassCastException.
		tournament = (Tournament) context.getTable().getVariant();
	}

	/*
	 * Registers a finished handler for the hint dialog's presenter on the tournament.
	 */
	@Override
	public HintDialog createLayout() {
		HintDialog dialog = super.createLayout();
		// The cast requires the dialog's controller to be a HintPresenter.
		HintPresenter presenter = (HintPresenter) dialog.getController();
		// Each call of this method registers one more listener on the same tournament, holding
		// this factory and the presenter.
		tournament.addListener(new TournamentFinishedHandler(this, presenter));
		return dialog;
	}

	@Override
	public VelleBexDialog createTableUpdater(TableView view) {
        // A tournament table's leave dialog has no sit-out choice.
        return createLeaveDialog(view, false);
	}
}
