/*
 * Formats an integer field of the strategy's data, followed by a suffix, and blank for zero when
 * hideZero is 1.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;
import tabledata.TournamentField;

class CountColumn implements CellFormatter {

  private TournamentField field;
  private String suffix;

  private int hideZero;
  
  CountColumn(TournamentField field, String suffix, int hideZero) {
    this.field = field;
    this.suffix = suffix;
    this.hideZero = hideZero;
  }

  CountColumn(TournamentField field, int hideZero) {
    this(field, "", hideZero);
  }
  
  CountColumn(TournamentField field) {
  	this(field, "", 0);
  }

  public String format(GameStrategy strategy) {
    int count = strategy.getData().getInt(field);
        if (hideZero == 1 && count == 0) return "";
    // With suffix "%", a count of 35 gives 35%.
    return Integer.toString(count) + suffix; 
  }

}
