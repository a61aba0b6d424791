package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import credits.Credits;
import credits.CreditsFactory;
import java.util.List;
import java.util.Map;
import model2.DetailedTableInfo;
import model2.TableInfo;
import model2.TableKey;
import net.soltetix.TablesStateIndication;

/**
 * Updates the tables of a tournament from a tables state indication.
 */
public class PlayerPositionUpdateHandler
		extends
			TableActionHandler {
	private TablesStateIndication source;
	private Tournament tournament;

	/**
	 * Constructor to set the indication to handle.
	 */
	public PlayerPositionUpdateHandler(
			TablesStateIndication source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	void handle() {
		tournament = getTournament(source);
		updatePositions(source.getTables());
	}

	/**
	 * Updates the tables information, creating tables that are not known yet.
	 * 
	 * @param tablesList
	 *            The table information to apply.
	 */
	protected void updatePositions(List tablesList) {
		if (tablesList == null || tablesList.size() == 0) {
			return;
		}
		// Tables are looked up by game container id. An unknown id creates a new table in the
		// tournament.
		Map games = tournament.getJoinedTables();
		for (int i = 0; i < tablesList.size(); i++) {
			TableInfo tf = (TableInfo) tablesList.get(i);
			TableKey tk = tf.getTableKey();
			int tableNum = tk.getTableNr();
			long gameId = tk.getGameContainerId();
			// The long id is boxed to Long for this lookup, so the map must use Long keys to find
			// existing tables.
			Table game = (Table) games.get(gameId);
			if (game == null) {
				game = tournament.createTable(gameId);
			}
			game.setActiveSeat(tableNum);
			
			DetailedTableInfo stats = tf.getTableInfo();
			CreditsFactory builder = tournament.getTournamentCreditsBuilder();
			// Both stack bounds use the tournament credits builder. The smallest goes to
			// setSmallBlind, the largest to setBigBlind, and the occupied seat count to
			// setHandNumber.
			Credits min = builder.create(stats.getSmallestStack()
					.longValue());
			Credits max = builder.create(stats.getLargestStack()
					.longValue());
			game.setSmallBlind(min);
			game.setBigBlind(max);
			game.setHandNumber(stats.getOccupiedSeats().intValue());
		}
	}
}
