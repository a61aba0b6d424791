/*
 * Checkbox for joining or leaving a tournament from the table: a checked box calls leaveTournament
 * and an unchecked one calls joinTournament. On non-tournament variants it is always active. On
 * tournament variants it is active only while the tournament status is live and the table is
 * pending open. It refreshes on every client status event and on tournament-finished events, and
 * it listens to the tournament only when the variant is one.
 */
package app.table4;

import table.TableContext;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.messages.MessageFormatter;
import poker.game.GameTableListener;
import app.table.Table;
import app.table.Tournament;
import app.view.StringListener;

public class TournamentToggleBox extends BaseToggleDialog implements TournamentEventListener, ClientStatusListener, StringListener
{
   // Services
   private GameTableListener presenter;
   private TableContext context;

   public TournamentToggleBox(GameTableListener presenter, TableContext context, MessageFormatter messageFormatter, CheckBoxPanel checkbox)
   {
      super(messageFormatter, checkbox);

      this.presenter = presenter;
      this.context = context;

      registerListeners();
   }

   @Override
   public void notifyController()
   {
      super.notifyController();
      refresh();
   }

   private void registerListeners()
   {
      Table table = context.getTable();
      table.getHandContext().addListener(this);

      // The cast relies on isTournament meaning the variant is a Tournament instance.
      if (table.getVariant().isTournament())
      {
         ((Tournament) table.getVariant()).addListener(this);
      }
   }

   private void unregisterListeners()
   {
      Table table = context.getTable();
      table.getHandContext().removeListener(this);

      if (table.getVariant().isTournament())
      {
         ((Tournament) table.getVariant()).removeListener(this);
      }
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }

   @Override
   public void onTournamentEvent(TournamentEvent evt)
   {
      TournamentEventType type = evt.getType();

      if (type == TournamentEventType.TOURNAMENT_FINISHED)
      {
         refresh();
      }
   }

   @Override
   public void onClientStatus(ClientEvent evt)
   {
      // Every client status type triggers a refresh.
      refresh();
   }

   private void refresh()
   {
      Table table = context.getTable();

      boolean visible = true;
      if (table.getVariant().isTournament())
      {
         boolean tournamentStatus = ((Tournament) table.getVariant()).getStatus().isLive();
         boolean handStatus = table.isPendingOpen();
         // Example: a live tournament whose table is not pending open leaves the box inactive.
         visible = tournamentStatus && handStatus;
      }

      setActive(visible);

      // Unlike the other boxes, the checked value is updated whether or not the box is active.
      boolean value = table.getHandContext().isAutoPostBlinds();
      ((CheckBoxPanel) getLayer()).setChecked(value);
   }

   @Override
   public void accept(String action)
   {
      if (((CheckBoxPanel) getLayer()).isChecked())
         presenter.leaveTournament(context.getTable());
      else
         presenter.joinTournament(context.getTable());
   }

}
