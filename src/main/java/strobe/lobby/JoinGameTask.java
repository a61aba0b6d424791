/*
 * Runnable that passes its stored game id to the owner's buy-in session through setAmountChips.
 */
package strobe.lobby;

class JoinGameTask implements Runnable {
	final long gameId;
	final StrobeJoinHandler owner;

	JoinGameTask(StrobeJoinHandler owner, long gameId) {
		this.owner = owner;
		this.gameId = gameId;
	}

	@Override
	public void run() {
		owner.lobbyModel.setAmountChips(gameId);
	}
}
