/*
 * Drives the quick seat dialog between TorraTroView and TorraTroModel. Options cascade from games
 * to stakes to seats: each combo is filled from the model using the selection the previous fill
 * left in place. View commands arrive in accept, which refreshes the dependent combos, passes the
 * selection to the seat service, notifies persistence listeners and updates the labels. Play now
 * goes through the ExecutionBlocker as a PlayNowTask. The three selections are persisted as one
 * game type list string under the key "torraTro". They are restored when the model is cleared.
 */
package ixviren;

import app.block.ExecutionBlocker;
import app.client2.ClientSettings;
import app.game.rules.GameOption;
import app.gametype.GameTypeListParser;
import app.lobby.filter.GameFilterType;
import app.lobby.filter.QuickSelectPresets;
import app.lobby.filter.SngTableFilter;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.seating.SeatRequestService;
import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;
import chat.room.ChatCallbacks;
import credits.MonetaryType;
import persistence.ComboListener;
import persistence.PersistableComponent;
import persistence.PersistableRestorer;
import persistence.PersistableStore;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Special presenter for quick seat dialog
 */
public class TorraTroPresenter extends PanelLayer
		implements PersistableComponent, StringListener, TorraTroListener {

	/**
	 * Receives the current selection both on every filter change (seatPlayers) and on play now
	 * (requestTorraTro).
	 */
	private final SeatRequestService seatRequestService;

	/**
	 * Choices
	 */
	private QuickSelectPresets variants;

	/**
	 * Taken from the show number of players setting; when false, the players info labels are
	 * always blank.
	 */
	private boolean torraTroEnabled;

	private ChatCallbacks panelListener;

	/**
	 * The last persisted selection string, written by setValue during registry.restore and parsed
	 * in applyRestoredSelection.
	 */
	private String filterText;

	/**
	 * Store used to register this component and to restore its saved value.
	 */
	private PersistableRestorer registry;

	/**
	 * ComboListeners added through persistTo; notifyListeners calls persist on each.
	 */
	private List listeners = new LinkedList();

	private GameTypeListParser filterHelper;

	/**
	 * Gates the play now task; it receives the money type from getMonetaryType.
	 */
	private final ExecutionBlocker launcher;

	public TorraTroPresenter(ClientSettings settings, ChatCallbacks panelListener, PersistableStore registry,
                              TorraTroView dialog, TorraTroModel controller, MessageFormatter formatter,
                              SeatRequestService seatRequestService, ExecutionBlocker launcher, QuickSelectPresets variants) {

		super(false, PanelLayer.ZORDER_10, formatter);

		this.seatRequestService = seatRequestService;

		this.torraTroEnabled = settings.getShowNumberOfPlayers();

		this.variants = variants;

		this.panelListener = panelListener;

		this.launcher = launcher;

		setLayer(dialog);

		setController(controller);

		this.registry = registry;

		// The parser shares the same presets as the rest of the dialog, so restored items can
		// equal the combo items.
		filterHelper = new GameTypeListParser(this.variants);

		// The component is registered before the model's listener is set.
		registry.registerAll(this);

		// Every combo and button action command of the view reaches accept.
		dialog.addStringListener(this);

		// The model declares only the TorraTroListener overload, so the StateListener one is
		// inherited. Because the presenter is both types, a plain call would be ambiguous; the
		// casts choose each overload.
		controller.setListener((StateListener) this);
		controller.setListener((TorraTroListener) this);

	}

	/**
	 * Reloads the game, stakes and seat options.
	 */
	void refresh() {
		// Rebuilds all three combos; each fill keeps a matching previous selection, so the user's
		// choices survive a refresh.
		refreshGames();
	}

	/**
	 * The games list does not depend on any selection, so the cascade starts here.
	 */
	private void refreshGames() {

		((TorraTroView) getLayer()).setGameOptions(((TorraTroModel) getController()).getGameOptions());

		refreshStakes();
	}

	/**
	 * Stakes depend on the game selected after the game combo was refilled.
	 */
	private void refreshStakes() {

		((TorraTroView) getLayer()).setStakesOptions(((TorraTroModel) getController())
				.getStakesOptions(((TorraTroView) getLayer()).getSelectedGame()));

		refreshSeatCounts();
	}

	/**
	 * Seats depend on both the selected game and the selected stakes.
	 */
	private void refreshSeatCounts() {

		((TorraTroView) getLayer()).setSeatOptions(((TorraTroModel) getController())
				.getSeatOptions(((TorraTroView) getLayer()).getSelectedGame(),
						((TorraTroView) getLayer()).getSelectedStakes()));
	}

	/**
	 * Persistable Component 
	 **/
	@Override
	public void setValue(String value) {
		filterText = value;
	}

	/**
	 * Persistable Component
	 */
	@Override
	public void persistTo(ComboListener listener) {
		// Each call adds another listener; the same listener added twice is notified twice.
		listeners.add(listener);
	}

	/**
	 * Persistable Component
	 */
	@Override
	public boolean isValid(String value) {
		// Lets the store reject a saved string that is not a valid game type list before it is
		// applied.
		return GameTypeListParser.isValidGameTypeList(value);
	}


	/**
	 * Restores the persisted game, stakes and seat selections, then reloads the options.
	 */
	private void applyRestoredSelection() {
		registry.restore(this); // -> this.setValue
		// With nothing stored, only the options are reloaded and the combos keep their own
		// defaults.
		if (filterText == null) {
			refresh();
			return;
		}

		// The parsed list is read as game, stakes and seats, in that order, matching getValue.
		List list = filterHelper.parseGameTypes(filterText);

		// An unparseable or empty value leaves the combos untouched and skips the refresh.
		if (list.isEmpty()) return;

		Iterator i = list.iterator();

		// Each pick uses options derived from the previous pick. A saved stake missing for the
		// restored game falls back to that game's first stake, and the seats follow that stake.
		SngTableFilter restoredGame = pickSelection(((TorraTroModel) getController()).getGameOptions(), (SngTableFilter) i.next());

		SngTableFilter restoredStake = pickSelection(
				((TorraTroModel) getController()).getStakesOptions(restoredGame), (SngTableFilter) i.next());

		SngTableFilter newSeats = pickSelection(
				((TorraTroModel) getController()).getSeatOptions(restoredGame, restoredStake), (SngTableFilter) i.next());

		((TorraTroView) getLayer()).setSelections(restoredGame, restoredStake, newSeats);

		// fillCombo keeps the selections just set, so the refresh rebuilds the dependent lists
		// around the restored choices.
		refresh();
		return;
	}

	/**
	 * Returns the preferred item if listed, else the first listed item, or null for an empty list.
	 */
	private SngTableFilter pickSelection(List options, SngTableFilter preferred) {

		// contains uses equals. For example, options [A, B] with preferred C give A, options [A,
		// B] with preferred B give B, and an empty list gives null.
		SngTableFilter result = preferred;

		if (options.isEmpty()) {

			result = null;

		}

		else if (!options.contains(preferred))
			result = (SngTableFilter) options.get(0); // default value

		return result;
	}

	/**
	 * Sets up the players info labels
	 */
	private void updateInfoLabels() {
		if (!torraTroEnabled) {
			((TorraTroView) getLayer()).setPlayersInfo("");
			((TorraTroView) getLayer()).setPlayersValue("");
			return;
		}

		GameOption[] params = buildTorraTroParams();

		// Counts available tables for the full selection; an empty params array is passed as it is
		// when a selection is missing.
		int numFound = ((TorraTroModel) getController()).countAvailableSeats(params);

		// With no available table there are two cases. If no one is waiting, both labels are
		// blank. If someone is waiting, the first to play message is shown with a blank value.
		if (numFound < 1) {
			if (((TorraTroModel) getController()).countWaitingSeats(params) == 0) {
				((TorraTroView) getLayer()).setPlayersInfo("");
				((TorraTroView) getLayer()).setPlayersValue("");
			}

			else {
				((TorraTroView) getLayer()).setPlayersInfo(getMessages()
						.format(LocalizationKey.TORRATRO_FIRST_TO_PLAY));
				((TorraTroView) getLayer()).setPlayersValue("");

			}

		}

		else {
			((TorraTroView) getLayer()).setPlayersInfo(getMessages()
					.format(LocalizationKey.TORRATRO_NUM_PLAYERS_INFO));

			// For example, 3 available tables format the value message with the text "3".
			String value = getMessages().format(LocalizationKey.TORRATRO_NUM_PLAYERS_VALUE, Integer.toString(numFound));
			((TorraTroView) getLayer()).setPlayersValue(value);
		}
	}

	/**
	 * Handles the view's action commands, then updates the info and limit labels.
	 *
	 * @param command
	 */
	@Override
	public void accept(String command) {
		// These command strings must match the ones TorraTroView sets on its combos and button.
		if ("ACTION_FILTER_GAME_UPDATED".equals(command)) {
			// The game refresh also refreshes the seats through refreshSeatCounts.
			refreshStakes();
			// After the cascade, the seat service is told the new selection.
			refreshSeatOptions();
			notifyListeners();
		} else if ("ACTION_FILTER_STAKES_UPDATED".equals(command)) {
			// A stakes change cannot change the games or the stakes list, so only the seats are
			// refilled.
			refreshSeatCounts();
			refreshSeatOptions();
			notifyListeners();
		} else if ("ACTION_FILTER_SEATS_UPDATED".equals(command)) {
			refreshSeatOptions();
			notifyListeners();
		} else if ("ACTION_PLAY_NOW_PRESSED".equals(command)) {
			// The task runs only if the launcher lets it; a null money type is passed when a
			// selection is missing.
			launcher.tryExecute(new PlayNowTask(this), getMonetaryType());
		}

		// The labels are updated after every command, including play now.
		updateInfoLabels();
		updateLimitLabels();

	}

	private MonetaryType getMonetaryType() {

		// Index 1 holds the money type; with a selection missing the array is empty and null makes
		// the launcher run nothing.
		GameOption[] params = buildTorraTroParams();

		if (params.length < 2) return null;

		GameOption realOrPlayMoney = params[1];

		// Only REAL_MONEY and PLAY_MONEY map to their own type; any other option at index 1 gives
		// DONT_CARE.
		switch (realOrPlayMoney) {

			case REAL_MONEY:
				return MonetaryType.REAL_MONEY;

			case PLAY_MONEY:
				return MonetaryType.PLAY_MONEY;

			default:
				return MonetaryType.DONT_CARE;

		}

	}

	/**
	 * Called after each filter change and by PlayNowTask after a seat request, so each listener
	 * can store the current getValue.
	 */
	final void notifyListeners() {
		for (Iterator it = listeners.iterator(); it.hasNext(); ) {
			((ComboListener) it.next()).persist(this);
		}
	}

	/**
	 * Requests a quick seat for the current selections
	 */
	final void applyTorraTroParams() {
		// Runs on the launcher's terms through PlayNowTask.run.
		GameOption[] params = buildTorraTroParams();

		seatRequestService.requestTorraTro(params);
	}

	/**
	 * Quick seat, money type, variant, game type, stakes and seats of the current selection,
	 * or an empty array when not all three are selected.
	 */
	GameOption[] buildTorraTroParams() {

		// getSelectedParams returns either all three items or nothing, so indices 0 to 2 are
		// present after the empty check.
		List selections = ((TorraTroView) getLayer()).getSelectedParams();

		if (selections.isEmpty()) return new GameOption[]{};

		SngTableFilter game = (SngTableFilter) selections.get(0);
		SngTableFilter stakes = (SngTableFilter) selections.get(1);

		SngTableFilter seats = (SngTableFilter) selections.get(2);

		GameOption moneyType = GameOption.REAL_MONEY;

		// The stakes decide the money type: stakes found in any of the three play money stake
		// presets give PLAY_MONEY, and all others stay REAL_MONEY.
		if (getVariants().getPreset(GameFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES).contains(stakes)

				|| getVariants().getPreset(GameFilterType.QS_PM_ALL_NO_LIMIT_STAKES).contains(stakes)
				|| getVariants().getPreset(GameFilterType.QS_PM_ALL_POT_LIMIT_STAKES).contains(stakes)) {

			moneyType = GameOption.PLAY_MONEY;

		}

		// Order matters to getMonetaryType, which reads index 1: quick seat, money type, variant, game
		// type, stakes, seats.
		return new GameOption[]{GameOption.QUICK_SEAT, moneyType, game.getVariantType(), game.getGameType(),
				stakes.getGameType(), seats.getGameType()};

	}

	/**
	 * Passes the current selections to the seat service
	 */
	private void refreshSeatOptions() {
		// Called on filter changes, on activation and on lobby refresh while visible; the seat
		// service may receive an empty array.
		GameOption[] params = buildTorraTroParams();

		seatRequestService.seatPlayers(params);
	}

	/**
	 * Updates Limits hint
	 */
	private void updateLimitLabels() {
		SngTableFilter game = ((TorraTroView) getLayer()).getSelectedGame();

		// With no game selected, the descriptions keep their current text.
		if (game == null) return;

		// Only the four listed presets change the descriptions; any other game leaves the previous
		// limit and stakes text in place.
		if (game.equals(getVariants().getPreset(GameFilterType.TEXAS_NO_LIMIT))) {

			((TorraTroView) getLayer()).setLimitDescription(getMessages().format(
					LocalizationKey.QUICKSEATPANE_NOLIMIT));

			((TorraTroView) getLayer()).setStakesDescription(getMessages().format(
					LocalizationKey.QUICKSEATPANE_STAKES_NOLIMIT));

		} else if (game.equals(getVariants().getPreset(GameFilterType.TEXAS_POT_LIMIT))
				|| game.equals(getVariants().getPreset(GameFilterType.OMAHA_POT_LIMIT))) {

			((TorraTroView) getLayer()).setLimitDescription(getMessages().format(
					LocalizationKey.QUICKSEATPANE_POTLIMIT));

			((TorraTroView) getLayer()).setStakesDescription(getMessages().format(
					LocalizationKey.QUICKSEATPANE_STAKES_POTLIMIT));
		} else if (game.equals(getVariants().getPreset(GameFilterType.TEXAS_FIXED_LIMIT))) {
			((TorraTroView) getLayer()).setLimitDescription(getMessages().format(
					LocalizationKey.QUICKSEATPANE_FIXEDLIMIT));

			((TorraTroView) getLayer()).setStakesDescription(getMessages().format(
					LocalizationKey.QUICKSEATPANE_STAKES_FIXEDLIMIT));

		}
	}

	/**
	 * Shows the welcome text with the player's nickname
	 */
	private void buildWelcomeText() {
		// The nickname comes from the model and is placed into the welcome message; it is shown on
		// the NICK_NAME client event.
		String welcome = getMessages()
				.format(LocalizationKey.QUICKSEATPANE_WELCOME, ((TorraTroModel) getController()).getNickname());

		((TorraTroView) getLayer()).setWelcomeText(welcome);

	}

	@Override
	public void setActive(boolean value) {
		// The superclass state is set first. Only activation, not deactivation, sends the
		// selection, updates the info labels and starts the panel listener.
		super.setActive(value);
		if (value) {
			refreshSeatOptions();
			updateInfoLabels();
			panelListener.start();
		}
	}

	public QuickSelectPresets getVariants() {
		return variants;
	}

	@Override
	public void restoreSelections() {
		// Reached through the model's clear.
		applyRestoredSelection();

	}

	@Override
	public void updateInfo() {
		updateInfoLabels();

	}

	@Override
	public void showWelcome() {
		buildWelcomeText();
	}

	@Override
	public void refreshSeats() {
		// Skipped while the model is hidden; onTextEvent sets that visibility from the lobby's
		// quick seat tab.
		if (((TorraTroModel) getController()).isVisible()) refreshSeatOptions();
	}

	@Override
	public void dispose() {

		((TorraTroModel) getController()).dispose();

	}

	/**
	 * persistable component
	 */
	@Override
	public String getKey() {
		// Storage key of this component; changing it orphans values saved under the old key.
		return "torraTro";
	}

	/**
	 * persistable component
	 */
	@Override
	public String getValue() {
		// The list may hold nulls for empty combos; applyRestoredSelection reads it back as game,
		// stakes and seats.
		return GameTypeListParser.formatGameTypes(((TorraTroView) getLayer()).getSelections());
	}

}
