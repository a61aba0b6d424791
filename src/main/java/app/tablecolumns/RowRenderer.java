/*
 * Builds one row of strings from a row model's data by calling formatRow on each column in array
 * order.
 */
package app.tablecolumns;

import tabledata.RowModel;
import tabledata.TournamentData;

public class RowRenderer {

  private RowColumn[] columns;

  public RowRenderer(RowColumn[] columns) {
    this.columns = columns;
  }

  public String[] formatRecord(RowModel model) {
    TournamentData tournamentData = model.getData();
    return formatColumns(columns, tournamentData);
  }

  String[] formatColumns(RowColumn[] columns, TournamentData tournamentData) {
    // The row always has the column array's length; an empty array gives an empty row.
    String[] row = new String[columns.length];
    for (int i=0; i<columns.length; i++) {
      RowColumn column = columns[i];
      row[i] = column.formatRow(tournamentData);
    }
    return row;
  }
}
