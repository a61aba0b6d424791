package app.sng.views;

import app.game.rules.GameOption;
import app.lobby4.GameType;
import skin.parse.BaseSkin;

import java.util.List;

/**
 * What a sit-and-go filter view shows: the list it filters (SNG_WAITING_LIST or
 * SNG_RUNNING_FINISHED), the lobby GameType of that list, where the view sits and its combo rows.
 */
public class PanelConfig {
	final GameOption listType;
	final GameType gameType;
	final BaseSkin position;
	final List rows;

	PanelConfig(GameOption listType, GameType gameType, BaseSkin position, List rows) {
		this.listType = listType;
		this.gameType = gameType;
		this.position = position;
		this.rows = rows;
	}
}
