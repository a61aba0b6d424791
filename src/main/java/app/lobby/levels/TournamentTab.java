/*
 * Provides rows for the levels table from the current tour of a TourProvider, rebuilt on every
 * getRows call. Any tournament event, whatever its type, and every setActive call trigger
 * dismiss(), so the listener re-reads the rows and the active flag.
 */
package app.lobby.levels;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.lobby.tour.TourProvider;
import app.messages.MessageFormatter;
import app.tablecolumns.TableRowBuilder;
import app.view.PanelController;

public class TournamentTab extends PanelController implements TournamentEventListener, TableDataSource
{
   private boolean active;
   private TourProvider tournament;


   public TournamentTab(MessageFormatter formatter, TourProvider tourContext)
   {
      super(formatter);
      tournament = tourContext;
   }


   @Override
   public PanelController getPanel()
   {
      return this;
   }


   @Override
   public String[][] getRows()
   {
      TableRowBuilder builder = new TableRowBuilder(getMessages());
      // The tour is read at call time; no copy of it is kept here.
      return builder.buildRowsFor(tournament.getTour());
   }


   @Override
   public boolean isVisible()
   {
      return active;
   }


   @Override
   public void setActive(boolean active)
   {
      this.active = active;
      dismiss();
   }


   @Override
   public void onTournamentEvent(TournamentEvent event)
   {
      dismiss();
   }

}
