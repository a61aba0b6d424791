package strobe.table;

/** Count of the sessions. */
class SessionCounts {
	/** Sessions of the current player. */
	public int myPlayers;
	/** Sessions of all players. */
	public int totalPlayers;
	/** The listener that created these counts. */
	final StrobeUpdateListener owner;

	/**
	 * Initialize the session counts.
	 * 
	 * @param listener The listener that creates these counts.
	 */
	SessionCounts(StrobeUpdateListener listener) {
		this.owner = listener;
		// Both counts start at zero. computeSessionCounts then adds to totalPlayers and sets
		// myPlayers.
		myPlayers = 0;
		totalPlayers = 0;
	}
}
