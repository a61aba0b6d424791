/*
 * Table data source that is its own panel controller: getRows formats the prize list of an
 * ObservableTableState afresh on each call, and isVisible reports an active flag. Both setActive
 * and each change of state version end in the inherited dismiss().
 */
package prizes;

import app.lobby.levels.TableDataSource;
import app.tablecolumns.RowFormatter;
import app.tablestate.ObservableTableState;
import app.tablestate.TableStateListener;
import app.view.PanelController;

/**
 * Prizes source backed by the table state: rows (position, prize) of the state's prize list,
 * rebuilt on every call.
 */
public class TablePlayersTab extends PanelController implements TableStateListener, TableDataSource
{
   /**
    * False until setActive is first called.
    */
   private boolean active;
   private final ObservableTableState state;

   public TablePlayersTab(ObservableTableState state)
   {
      this.state = state;
   }

   @Override
   public PanelController getPanel()
   {
      return this;
   }

   @Override
   public String[][] getRows()
   {
      return RowFormatter.toTableRows(state.getPrizes());
   }

   @Override
   public boolean isVisible()
   {
      return active;
   }

   @Override
   public void setActive(boolean active)
   {
      // The flag is stored before dismiss() runs, so anything it triggers that reads isVisible
      // sees the new value.
      this.active = active;
      dismiss();
   }

   @Override
   public void onVersionChanged(long version)
   {
      dismiss();
   }
}
