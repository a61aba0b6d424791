package strobe.table;

import app.block.ExecutionBlocker;
import app.buyin.BuyInListener;
import credits.MonetaryType;
import lobby2.LobbyListener;
import app.messages.MessageFormatter;
import app.promo2.UrlHandler;
import app.reservation.BuyInSession;
import app.lobbyrow.RowKey;
import app.table.PlayerInfo;
import app.view.PanelLayer;
import app.view.StringListener;
import app.visitor.PoolListener;
import app.visitor.PoolView;

public class EvlaDor extends PanelLayer implements LobbyListener, StringListener, BuyInListener {
	/** Subscribes to game update server events. */
	private final PoolListener subscriptions;
	/** Keeps the rows of the strobe pool. */
	final StrobeRowModel model;
	/** Receives the request to join the selected game. */
	final BuyInSession lobbyState;
	/** Handles the clicking of the note icon for a name of any player under the table. */
	private final UrlHandler noteHandler;
	/** The current player, used to count their own sessions. */
	final PlayerInfo profile;
	/** Runs the join task for the current monetary type. */
	private final ExecutionBlocker joinService;

	/**
	 * The listener for the subscribed game. Its callbacks are invoked when
	 * the game's state has been updated by the server.
	 */
	private final PoolView updateListener = new StrobeUpdateListener(this);
	/**
	 * -1 means no game is subscribed. The join task passes whatever value is here at the moment it
	 * runs.
	 */
	long joinedGameId = -1;
	/**
	 * Null until the first settings message arrives. Unsubscribing does not reset it, so it keeps
	 * the last game's type.
	 */
	MonetaryType monetaryType;

	/**
	 * Sets up the layer's table model and listener to the update messages sent
	 * from the server.
	 * 
	 * @see #subscribeToGame(long)
	 */
	public EvlaDor(StrobeLobbyPanel lobbyPanel, MessageFormatter strings, PoolListener subscriptions,
			StrobeRowModel model, BuyInSession lobbyState, UrlHandler noteHandler, PlayerInfo profile,
			ExecutionBlocker joinService) {
		super(false, ZORDER_10, strings);
		this.lobbyState = lobbyState;
		this.subscriptions = subscriptions;
		this.model = model;
		this.noteHandler = noteHandler;
		this.profile = profile;
		this.joinService = joinService;
		// Registers this panel for buy-in events from the same session that performs the join.
		lobbyState.addListener((BuyInListener) this);
		setLayer(lobbyPanel);
		// Routes the join button and note editor commands to accept.
		lobbyPanel.dispatchUpdate(this);
	}

	/**
	 * Handles events fired by the Strobe panel and its buttons.
	 * 
	 * @see app.view.StringListener#accept(java.lang.String)
	 */
	@Override
	public void accept(String event) {
		// The join command must match exactly. Note commands are matched by prefix, and the player
		// name follows the prefix.
		if (StrobeLobbyPanel.JOIN_GAME_ACTION.equals(event)) {
			// Join the subscribed game through the execution blocker.
			joinService.tryExecute(new RefreshGameTask(this), monetaryType);
		} else if (event.startsWith("player_note_pressed_")) {
			// The rest of the command is the name of the player whose note button was pressed.
			String name = event.replaceFirst("player_note_pressed_", "");
			noteHandler.openUrl(name);
		}
	}

	/**
	 * Switches the subscription to the game of the given lobby row.
	 * 
	 * @see lobby2.LobbyListener#onRowUpdate(rows.RowKey)
	 */
	@Override
	public void onRowUpdate(RowKey key) {
		// Unsubscribe first, so the old listener is removed and the rows are cleared before the
		// new game's messages arrive.
		unsubscribeFromGame();
		subscribeToGame(key.getId());
	}

	/**
	 * Drops the current subscription and clears the table.
	 * 
	 * @see lobby2.LobbyListener#onRefresh()
	 */
	@Override
	public void onRefresh() {
		unsubscribeFromGame();
	}

	/** Disables the join button. */
	@Override
	public void onOpened() {
		((StrobeLobbyPanel) getLayer()).setJoinEnabled(false);
	}

	/** Enables the join button. */
	@Override
	public void onClosed() {
		((StrobeLobbyPanel) getLayer()).setJoinEnabled(true);
	}

	/** Enables the join button. */
	@Override
	public void onReset() {
		((StrobeLobbyPanel) getLayer()).setJoinEnabled(true);
	}

	/**
	 * Remove the listener from the subscribed game and clear the table.
	 */
	private void unsubscribeFromGame() {
		// Also runs when nothing is subscribed, and then passes -1.
		subscriptions.onViewRemoved(joinedGameId, updateListener);
		joinedGameId = -1;
		model.setRows(java.util.Collections.emptyList());
	}

	/**
	 * Register the listener for the given game.
	 */
	private void subscribeToGame(long gameId) {
		// The id is stored before registering, so anything triggered during onViewAdded already
		// sees the new game.
		joinedGameId = gameId;
		subscriptions.onViewAdded(gameId, updateListener);
	}
}
