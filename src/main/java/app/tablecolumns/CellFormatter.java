/*
 * Turns one game strategy into the text of a single table cell.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;

public interface CellFormatter {
  public String format(GameStrategy strategy);
}
