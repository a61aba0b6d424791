package app.game.action;

/**
 * Enum class determining the scope of the broadcast. The scope indicates which
 * tables and whether the lobby listener receive the update.
 */
public enum UpdateScope {

	/**
	 * The update only goes to the target table.
	 */
	TABLE,

	/**
	 * The update goes to all the tables of the target partition and to the
	 * lobby listener.
	 */
	PARTITION,

	/**
	 * The update goes to all tables of all partitions and to the lobby
	 * listener.
	 */
	APPLICATION;

}
