package app.table;

import app.lobby4.GameMode;
import app.lobby4.GameType;

/**
 * The lobby and sub view the client opens first (setting feature.initial.lobby).
 */
public class SolteTra {
	private final GameMode lobby;
	private final GameType subView;

	public SolteTra(GameMode lobby, GameType subView) {
		this.lobby = lobby;
		this.subView = subView;
	}

	public GameMode getLobby() {
		return lobby;
	}

	public GameType getSubView() {
		return subView;
	}
}
