package table;

import app.layout2.WindowContent;
import poker.game.GameTableListener;

/**
 * Reports the context's current table as left to the listener, then focuses the window content.
 * The table is read at run time.
 */
public class TableActionTask implements Runnable {

	private final GameTableListener tables;
	private final TableContext game;
	private final WindowContent window;

	public TableActionTask(GameTableListener tables, TableContext game, WindowContent window) {
		this.tables = tables;
		this.game = game;
		this.window = window;
	}

	@Override
	public void run() {
		tables.onPlayerLeft(game.getTable());
		window.close();
	}
}
