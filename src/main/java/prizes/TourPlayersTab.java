/*
 * Table data source that is its own panel controller: getRows formats the prizes of the provider's
 * current tour on each call, and isVisible reports an active flag. setActive and every tournament
 * event end in the inherited dismiss().
 */
package prizes;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.lobby.levels.TableDataSource;
import app.lobby.tour.TourProvider;
import app.tablecolumns.RowFormatter;
import app.view.PanelController;

/**
 * Prizes source that builds its rows (position, prize) from the provider's current tour on every
 * call.
 */
public class TourPlayersTab extends PanelController implements TournamentEventListener, TableDataSource
{
   private boolean active;
   private final TourProvider tournament;

   public TourPlayersTab(TourProvider tourContext)
   {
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
      // The tour is fetched from the provider on each call rather than held, so the rows follow
      // whichever tour it returns now.
      return RowFormatter.toTableRows(tournament.getTour().getPrizes());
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
      // The event's content is ignored; any tournament event triggers the same refresh.
      dismiss();
   }
}
