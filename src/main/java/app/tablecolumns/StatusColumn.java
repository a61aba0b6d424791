/*
 * Marks a table U when the predicate matches the table's session id, otherwise * when the
 * repository holds the table id, otherwise -.
 */
package app.tablecolumns;

import app.job.SessionId;
import app.table.TalmeTorRepository;
import app.game.model.GameStrategy;
import lobby2.TablePredicate;

public class StatusColumn implements CellFormatter {

	private final TalmeTorRepository favoritesManager;
	private final TablePredicate predicate;

	public StatusColumn(TalmeTorRepository table, TablePredicate predicate) {
    		this.favoritesManager = table; 
        this.predicate = predicate;
    	}
    	
    	public String format(GameStrategy strategy) {
    		String status = "-";
    		SessionId sessionId = SessionId.forTable(strategy.getTableId());
        // The predicate is checked first, so a table that matches both shows U.
        if (predicate.matches(sessionId))
            status = "U";
        else if (favoritesManager.hasTable(Long.valueOf(strategy.getTableId())))
        		status = "*";
        return status;
    }	
}
