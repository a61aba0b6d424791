/*
 * Formats the credit amount of one tournament field, optionally blank for zero and optionally
 * multiplied by a scale.
 */
package app.tablecolumns;

import credits.Credits;
import app.game.model.GameStrategy;
import tabledata.TournamentField;

class AmountColumn implements CellFormatter {
  private TournamentField field;

  private int hideZero;
  private int scale = 1;
  
  public AmountColumn(TournamentField field, int hideZero) {
    this.field = field;
    this.hideZero = hideZero;
  }
  
  public AmountColumn(TournamentField field, int hideZero, int scale) {
    this(field, hideZero);
    this.scale = scale;
  }
  
  public AmountColumn(TournamentField field) {
  	this(field, 0);
  }

	public String format(GameStrategy strategy) {
		Credits c = strategy.getCredits(field);
    	// Only a hideZero of exactly 1 blanks zero amounts. The scale is applied before
    	// formatting, so scale 2 shows a stored 5 as 10.
    	if (hideZero == 1 && c.isZero()) return "";
    	if (scale != 1) return c.multiply(scale).format();
    	return c.format();
	}
  
}
