/*
 * Button that is enabled only while the client holds a valid seat whose state is muckable. A click
 * turns on the hand context's muck option. It listens to the hand context for seat-index and
 * auto-muck-preference changes, and to the occupied seat for state changes. On a seat change it
 * moves its seat listener from the old seat to the new one. Listeners are added in the constructor
 * and removed through dispose.
 */
package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import seating.SeatId;
import app.table.ClientInfo;
import app.table.Table;
import app.view.StringListener;

public class AutoMuckPreferenceButton extends RunnableButtonDialog implements SeatEventListener, ClientStatusListener, StringListener
{
   private TableContext context;

   public AutoMuckPreferenceButton(TableContext context, ButtonSkin button)
   {
      super(button, context.getComponentFactory());
      this.context = context;
      // Only the hand context listener is added here; a seat listener is attached later, when a
      // CLIENT_SEAT_INDEX event names a valid new seat.
      registerListeners();
   }

   @Override
   public void notifyController()
   {
      super.notifyController();
      // refresh runs after the superclass so its computed enabled state replaces the one that
      // dismiss copied from the model.
      refresh();
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }

   @Override
   public void onClientStatus(ClientEvent evt)
   {
      if (evt.getType() == ClientStatusType.CLIENT_SEAT_INDEX)
      {
         // The event args carry the old seat id at index 0 and the new seat id at index 1.
         updateSeatListeners((SeatId) evt.getArgs()[0], (SeatId) evt.getArgs()[1]);
         refresh();
      }
      else if (evt.getType() == ClientStatusType.PLAYER_AUTO_MUCK_CARDS_PREFERENCE_CHANGED)
      {
         refresh();
      }
   }

   private void updateSeatListeners(SeatId oldSeatIndex, SeatId newSeatIndex)
   {
      // Either id may be invalid, for example when taking a first seat or leaving one; only valid
      // ids are touched.
      if (newSeatIndex.isValid())
      {
         context.getTable().getSeat(newSeatIndex).addSeatEventListener(this);
      }

      if (oldSeatIndex.isValid())
      {
         context.getTable().getSeat(oldSeatIndex).removeSeatEventListener(this);
      }
   }

   public void refresh()
   {
      Table table = context.getTable();
      SeatId seatIndex = table.getHandContext().getSeatIndex();
      // The short-circuit means getSeat is only called with a valid index.
      boolean visible = seatIndex.isValid() && table.getSeat(seatIndex).getState().isMuckable();
      setEnabled(visible);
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
   public void accept(String action)
   {
      ClientInfo handContext = context.getTable().getHandContext();
      // Once set, the muck option stays true; later clicks return without calling the setter
      // again.
      if (handContext.isMuckOption())
      {
         return;
      }
      handContext.setMuckOption(true);
   }

   private void registerListeners()
   {
      context.getTable().getHandContext().addListener(this);
   }

   private void unregisterListeners()
   {
      // The seat listener is found through the hand context's current seat index; an invalid index
      // means no seat listener is removed.
      SeatId seatIndex = context.getTable().getHandContext().getSeatIndex();
      if (seatIndex.isValid())
      {
         context.getTable().getSeat(seatIndex).removeSeatEventListener(this);
      }
      context.getTable().getHandContext().removeListener(this);
   }

}
