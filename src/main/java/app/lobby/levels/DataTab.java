/*
 * Supplies the rows and visibility for the levels table from an observable table state. Nothing is
 * cached: getRows builds the rows anew from the state's blind structure and limit type on each
 * call. A version change or a setActive call only triggers dismiss(), and the listener then pulls
 * fresh rows, and the active flag through isVisible().
 */
package app.lobby.levels;

import app.job.BettingType;
import app.messages.DefaultTimeFormatter;
import app.messages.MessageFormatter;
import app.tablecolumns.TableRowBuilder;
import app.tablestate.ObservableTableState;
import app.tablestate.TableStateListener;
import app.view.PanelController;
import credits.CreditsFactory;

public class DataTab extends PanelController implements TableStateListener, TableDataSource
{
   private boolean active;
   private final ObservableTableState state;


   public DataTab(MessageFormatter formatter, ObservableTableState state)
   {
      super(formatter);
      this.state = state;
   }


   @Override
   public PanelController getPanel()
   {
      return this;
   }


   @Override
   public void setActive(boolean active)
   {
      this.active = active;
      // LevelsTab is this panel's listener; its dismiss() re-reads getRows() and isVisible(), so
      // the new flag takes effect at once.
      dismiss();
   }


   @Override
   public String[][] getRows()
   {
      // A new formatter, builder and tournament-chip factory are made on every call, so the rows
      // reflect the state as it is read now.
      DefaultTimeFormatter displayFormatter = new DefaultTimeFormatter();
      BettingType limitType = state.getLimitType();
      CreditsFactory creditsFactory = CreditsFactory.forTournamentChips();
      TableRowBuilder builder = new TableRowBuilder(getMessages());
      return builder.buildRows(state.getBlindStructure(), displayFormatter,
         limitType, creditsFactory);
   }


   /**
    * The version number is ignored; any change only triggers a refresh.
    */
   @Override
   public void onVersionChanged(long version)
   {
      dismiss();
   }


   @Override
   public boolean isVisible()
   {
      return active;
   }

}
