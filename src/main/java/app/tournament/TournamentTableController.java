package app.tournament;

import app.session2.Disposable;
import app.table.Table;
import app.table.TimeoutCallback;
import app.table.Tournament;
import app.table5.ErrorReporter;
import app.table5.TableView;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import credits.Credits;
import poker.game.AddonResult;
import poker.game.RebuyResult;
import table.TableContext;
import table.TableMessages;

import java.util.List;

/**
 * Shows rebuy, addon and hand-by-hand messages of a tournament table in its {@link TableView}.
 */
public class TournamentTableController extends ErrorReporter implements Disposable, TimeoutCallback {

	private final TableContext tournament;
    private final TableMessages tableAdapter;
    private final Tournament tournamentData;

    public TournamentTableController(TableContext tournament, TableView view, MessageFormatter textProvider) {
		super(view, textProvider);
		this.tournament = tournament;
		this.tableAdapter = new TableMessages(textProvider);
        // The variant is read once here and must be a Tournament.
        this.tournamentData = (Tournament) this.tournament.getTable().getVariant();

        // Listens on the table's game events; dispose must remove it, or the controller keeps
        // receiving events.
        this.tournament.getTable().addGameListener(this);
	}

	@Override
	public void onUpdate(RebuyResult result) {
		String title =  tableAdapter.rebuyErrorTitle(result);
		String message = tableAdapter.rebuyErrorMessage(result, tournamentData.getRebuyInfo());
		getView().showDialogMessage(title, message);
	}

	@Override
	public void onRebuyChipsAdded() {
		getView().showStatus(getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_MESSAGE_CHIPSADDEDAFTERHAND), true);
	}

	@Override
	public void onSeatChange(AddonResult result) {
		String title =  tableAdapter.addonErrorTitle(result);
		String message = tableAdapter.addonErrorMessage(result);
		getView().showDialogMessage(title, message);
	}

	@Override
	public void dispose() {
		this.tournament.getTable().removeGameListener(this);
	}

	/**
	 * Shows the hand-by-hand message for the current table.
	 */
	@Override
	public void onTimeout() {
		showHandByHandStarted(tournament.getTable());
	}

	/**
	 * In the suspended state, shows the hand-by-hand message unless the table already has a pending start.
	 */
	@Override
	public void onRoundStart(List players, Credits[] credits, Credits buttonPos) {
		// Outside the suspended state, a new round shows nothing.
		if (tournamentData.isHandByHand()) {
			checkHandByHand(tournament.getTable());
		}
	}

	private void checkHandByHand(Table table) {
		// The pending-start flag set in showHandByHandStarted keeps the message from repeating
		// every round until something clears it.
		if (!table.isPendingStart()) {
			showHandByHandStarted(table);
		}
	}

	/**
	 * Shows the status and marks the table as pending start. onTimeout calls this without checking
	 * the flag, so it can show the message again.
	 */
	private void showHandByHandStarted(Table table) {
		getView().showStatus(getMessages().format(LocalizationKey.HAND_BY_HAND_STARTED), true);
		table.setPendingStart(true);
	}
}
