/*
 * A cell formatter that can also format straight from tournament data, as RowRenderer needs.
 */
package app.tablecolumns;

import tabledata.TournamentData;

public interface RowColumn extends CellFormatter {
  
  public String formatRow(TournamentData tournamentData);
  
}
