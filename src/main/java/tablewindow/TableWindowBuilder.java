/*
 * Creates table windows and adds the table- or game-specific decorators and views to a given
 * window content.
 */
package tablewindow;

import app.layout2.WindowContent;
import table.TableContext;

public interface TableWindowBuilder {

    WindowContent createTable(boolean resizable);

	WindowContent createTableFor(TableContext table);

    void configureTable(WindowContent tableView2, TableContext table);

	void configureTableForGame(WindowContent tableView2, TableContext table);

}
