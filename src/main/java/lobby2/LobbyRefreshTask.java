package lobby2;

import app.handshake.HandshakeService;
import app.lobby4.LobbyView;
import app.login.LoginManager;

/**
 * Runs one handshake. The callback reaches tableView and lobbyActions through these
 * package-visible fields.
 */
public class LobbyRefreshTask implements Runnable {
	private final HandshakeService lobbyService;
	final LoginManager tableView;
	final LobbyView lobbyActions;

	public LobbyRefreshTask(HandshakeService lobbyService,
			LoginManager tableView, LobbyView lobbyActions) {
		super();
		this.lobbyService = lobbyService;
		this.tableView = tableView;
		this.lobbyActions = lobbyActions;
	}

	@Override
	public void run() {
		lobbyService.performHandshake(new LobbyRefreshCallback(this));
	}
}
