/*
 * Each run starts a handshake with a fresh LobbyRefreshCallback that points back to this task, so
 * the login manager and lobby view given at construction receive the handshake's outcome.
 */
package lobby2;

import app.handshake.HandshakeService;
import app.lobby4.LobbyView;
import app.login.LoginManager;

/**
 * Runs one handshake. The callback reaches loginManager and lobbyActions through these
 * package-visible fields.
 */
public class LobbyRefreshTask implements Runnable {
	private final HandshakeService handshakeService;
	final LoginManager loginManager;
	final LobbyView lobbyActions;

	public LobbyRefreshTask(HandshakeService handshakeService,
			LoginManager loginManager, LobbyView lobbyActions) {
		super();
		this.handshakeService = handshakeService;
		this.loginManager = loginManager;
		this.lobbyActions = lobbyActions;
	}

	@Override
	public void run() {
		// Running the task twice starts two handshakes, each with its own callback.
		handshakeService.performHandshake(new LobbyRefreshCallback(this));
	}
}
