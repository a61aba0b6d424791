package lobby2;

/**
 * Sends the login through the lobby actions that own the refresh task.
 */
class LobbyFailureTask implements Runnable {
	final LobbyRefreshCallback callback;

	LobbyFailureTask(LobbyRefreshCallback owner) {
		super();
		this.callback = owner;
	}

	@Override
	public void run() {
		callback.owner.lobbyActions.sendLogin();
	}
}
