/*
 * Checkbox that is active only while the client sits in a valid, muckable seat, and that then
 * mirrors the hand context's auto-muck-cards flag. A click passes the box's checked state to the
 * presenter's setAutoMuck. The box is re-synced when the hand context reports a preference change.
 * Like the muck button, it tracks the occupied seat by moving its seat listener on each seat-index
 * change, and dispose drops both listeners.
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
import app.table.Table;
import app.view.StringListener;

public class AutoMuckToggleBox extends BaseToggleDialog implements SeatEventListener, ClientStatusListener, StringListener
{

   // Services
   private GameTableListener presenter;
   private TableContext context;

   public AutoMuckToggleBox(GameTableListener presenter, TableContext context, MessageFormatter messageFormatter, CheckBoxPanel checkbox)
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
      // The base class first hides the checkbox container; refresh then sets the active state and
      // checked value from the table.
      refresh();
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
      // The seat listener is removed from the seat at the hand context's current index, if that
      // index is valid.
      SeatId seatId = context.getTable().getHandContext().getSeatIndex();
      if (seatId.isValid())
      {
         context.getTable().getSeat(seatId).removeSeatEventListener(this);
      }
   }

   void registerListeners()
   {
      Table table = context.getTable();
      table.getHandContext().addListener(this);
   }

   void unregisterListeners()
   {
      Table table = context.getTable();
      table.getHandContext().removeListener(this);
   }

   public void refresh()
   {
      Table table = context.getTable();
      SeatId seatId = table.getHandContext().getSeatIndex();
      boolean visible = seatId.isValid() && table.getSeat(seatId).getState().isMuckable();

      setActive(visible);

      // Only an active box is synced, so an inactive box keeps whatever value it last showed.
      if (visible)
      {
         boolean autoMuckCards = table.getHandContext().isAutoMuckCards();
         ((CheckBoxPanel) getLayer()).setChecked(autoMuckCards);
      }
   }

   private void updateSeatListeners(SeatId oldSeatIndex, SeatId newSeatIndex)
   {
      if (newSeatIndex.isValid())
      {
         context.getTable().getSeat(newSeatIndex).addSeatEventListener(this);
      }

      if (oldSeatIndex.isValid())
      {
         context.getTable().getSeat(oldSeatIndex).removeSeatEventListener(this);
      }
   }

   @Override
   public void onSeatEvent(SeatEvent evt)
   {
      if (evt.getType() == SeatEventType.SEAT_STATE_CHANGED)
      {
         refresh();
      }
   }

   @Override
   public void onClientStatus(ClientEvent evt)
   {
      if (evt.getType() == ClientStatusType.CLIENT_SEAT_INDEX)
      {
         // args[0] is the old seat id and args[1] is the new one.
         updateSeatListeners((SeatId) evt.getArgs()[0], (SeatId) evt.getArgs()[1]);
         refresh();
      }
      else if (evt.getType() == ClientStatusType.PLAYER_AUTO_MUCK_CARDS_PREFERENCE_CHANGED)
      {
         refresh();
      }

   }

   @Override
   public void accept(String action)
   {
      // Swing fires the action after the selection has toggled, so this is the state the user just
      // chose.
      boolean value = ((CheckBoxPanel) getLayer()).isChecked();
      presenter.setAutoMuck(context.getTable(), value);
   }

}
