/*
 * Sit-out checkbox that is active only while the table reports an open seat. When active, it shows
 * whether the client is waiting for the big blind or, by default, sitting out. It listens to the
 * hand context, to a SitOutRefreshListener on the table's game listeners, and to the occupied
 * seat, and each of these triggers a refresh. Checking the box sits the player out, or clears the
 * away state through the presenter. Unchecking it asks the presenter to sit in or forwards the
 * sit-out-next-hand flag. dispose removes all three registrations.
 */
package app.table4;

import table.TableContext;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.messages.MessageFormatter;
import poker.game.GameTableListener;
import seating.SeatId;
import app.job.SessionId;
import app.table.ClientInfo;
import app.table.Table;
import app.tournament.TournamentActionListener;
import app.table5.TableView;
import app.view.StringListener;

public class SitOutToggleBox extends BaseToggleDialog implements SeatEventListener, ClientStatusListener, StringListener
{
   // Private Fields
   private final TableContext context;
   private final GameTableListener presenter;
   private final TableView view;

   // Services
   private TournamentActionListener refreshListener;
   /**
    * Null until the first seat-index event; it names the seat that holds the seat listener, so
    * unregisterListeners can remove it.
    */
   private SeatId currentSeatIndex;

   public SitOutToggleBox(GameTableListener presenter, TableContext context, TableView view, MessageFormatter messageFormatter, CheckBoxPanel checkBox)
   {
      super(messageFormatter, checkBox);
      this.presenter = presenter;
      this.context = context;
      this.view = view;
      registerListeners();
   }

   private void registerListeners()
   {
      Table table = getTable();
      table.getHandContext().addListener(this);

      refreshListener = new SitOutRefreshListener(this);
      table.addGameListener(refreshListener);
   }

   private void unregisterListeners()
   {
      Table table = getTable();
      table.getHandContext().removeListener(this);
      table.removeGameListener(refreshListener);
      if (currentSeatIndex != null && currentSeatIndex.isValid())
      {
         table.getSeat(currentSeatIndex).removeSeatEventListener(this);
      }
   }

   @Override
   public void notifyController()
   {
      // The base class hides the checkbox container first; refresh then recomputes the active and
      // checked state.
      super.notifyController();
      refresh();
   }

   public void refresh()
   {
      refresh(true);
   }

   public void refresh(boolean includeSittingOut)
   {
      Table table = getTable();
      boolean visible = table.hasOpenSeat();
      // An inactive box keeps its last checked value.
      setActive(visible);

      if (visible)
      {
         ClientInfo handContext = table.getHandContext();
         boolean value;
         // With includeSittingOut false, only waiting for the big blind counts; the sitting-out
         // flag is ignored.
         if (includeSittingOut)
         {
            value = handContext.isWaitingForBigBlind() || handContext.isSittingOut();
         }
         else
         {
            value = handContext.isWaitingForBigBlind();
         }

         ((CheckBoxPanel) getLayer()).setChecked(value);
      }
   }

   private void updateSeatListeners(SeatId oldSeatIndex, SeatId newSeatIndex)
   {
      if (newSeatIndex.isValid())
      {
         getTable().getSeat(newSeatIndex).addSeatEventListener(this);
      }

      if (oldSeatIndex.isValid())
      {
         getTable().getSeat(oldSeatIndex).removeSeatEventListener(this);
      }
      // Recorded after the swap so it always names the seat holding the listener.
      currentSeatIndex = newSeatIndex;
   }

   @Override
   public void onClientStatus(ClientEvent evt)
   {
      ClientStatusType type = evt.getType();
      if (type == ClientStatusType.PLAYER_WANTS_TO_BE_SIT_OUT || type == ClientStatusType.WANTS_TO_WAIT_FOR_BIG_BLIND)
      {
         refresh();
      }
      else if (type == ClientStatusType.PLAYER_SITTING_OUT)
      {
         // Example: if the client player is sitting out, refresh(false) checks the box only when
         // waiting for the big blind; otherwise the full check applies.
         refresh(!getTable().getClientPlayer().isSittingOut());
      }
      else if (type == ClientStatusType.CLIENT_SEAT_INDEX)
      {
         updateSeatListeners((SeatId) evt.getArgs()[0], (SeatId) evt.getArgs()[1]);
         refresh();
      }
   }

   @Override
   public void onSeatEvent(SeatEvent event)
   {
      SeatEventType type = event.getType();

      if (type == SeatEventType.SEAT_STATE_CHANGED)
      {
         refresh();
      }
   }

   @Override
   public void accept(String action)
   {
      // Swing has already toggled the box, so this is the state the user chose.
      boolean checked = ((CheckBoxPanel) getLayer()).isChecked();

      SessionId sessionId = context.getTableId();

      if (checked)
         sitOut(sessionId);
      else
         sitIn(sessionId);
   }

   private void sitOut(SessionId sessionId)
   {
      Table table = getTable();
      // A player marked away gets onPlayerSittingOutChanged with false instead of a new sit-out
      // request.
      if (table.getHandContext().isPlayerAway())
      {
         presenter.onPlayerSittingOutChanged(table, false);
      }
      else
      {
         presenter.sitOut(table);
      }

      // The view is refreshed after either branch.
      view.refresh();
   }

   private void sitIn(SessionId sessionId)
   {
      // A null stack counts as not zero.
      boolean balanceIsZero = getTable().getClientPlayer().getStack() != null && getTable().getClientPlayer().getStack().isZero();
      // True when the table has no open seat.
      boolean hadOpenSeatAvailable = !getTable().hasOpenSeat();
      // Example: with no open seat and a zero stack, the presenter gets sitIn and the box is
      // forced checked. Any other combination forwards the hand context's sit-out-next-hand flag
      // to updateSitOut.
      if (hadOpenSeatAvailable && balanceIsZero)
      {
         presenter.sitIn(sessionId);
         ((CheckBoxPanel) getLayer()).setChecked(true);
      }
      else
      {
         updateSitOutState();
      }
   }

   private void updateSitOutState()
   {
      boolean sitOutNextHand = getTable().getHandContext().isSitOutNextHand();
      presenter.updateSitOut(getTable(), sitOutNextHand);
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }

   @Override
   public void dismiss()
   {
      // The base copies the model flag onto the box; refresh then replaces it with table state
      // whenever the box is active.
      super.dismiss();
      refresh();
   }

   private Table getTable()
   {
      return context.getTable();
   }
}
