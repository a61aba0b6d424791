/*
 * Button that passes this table's id to ReserveChipsDialog.setAmountChips. It is enabled only when
 * the client's seat index is valid and the action is allowed. The action is allowed when the table
 * has an open seat, or when the client's stack is null, zero or not above the variant's ante
 * amount. It listens to the hand context and the client's seat, re-evaluates on every client
 * status event and on stack or away changes, and moves its seat listener when the seat index
 * changes.
 */
package app.table4;

import skin.parse.ButtonSkin;
import app.buyin.ReserveChipsDialog;
import table.TableContext;
import credits.Credits;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import seating.SeatId;
import app.table.Seat;
import app.table.Table;

public class SeatedButtonDialog extends RunnableButtonDialog implements SeatEventListener, ClientStatusListener
{
   private final TableContext context;
   private final ReserveChipsDialog callback;

   public SeatedButtonDialog(TableContext context, ButtonSkin button, ReserveChipsDialog callback)
   {
      super(button, context.getComponentFactory());
      this.context = context;
      this.callback = callback;
      registerListeners();
   }

   @Override
   public void dismiss()
   {
      super.dismiss();
      // The base dismiss copies the model's enabled flag onto the button; refreshing afterwards
      // makes the computed state win.
      refreshEnabledState();
   }

   private Table getTable()
   {
      return context.getTable();
   }

   private void registerListeners()
   {

      getTable().getHandContext().addListener(this);
      // Registers on the seat at the current index right away, instead of waiting for a seat-index
      // event.
      getSeatButton().addSeatEventListener(this);
   }

   private void unregisterListeners()
   {
      getTable().getHandContext().removeListener(this);
      // The seat is looked up again from the current index, so this removes the listener from the
      // seat the client holds now.
      getSeatButton().removeSeatEventListener(this);
   }

   private Seat getSeatButton()
   {
      SeatId seatIndex = getTable().getHandContext().getSeatIndex();
      return getTable().getSeat(seatIndex);
   }

   @Override
   public void notifyController()
   {
      // The base notifyController shows the container and calls this class's dismiss again, so the
      // final enabled state is always the computed one.
      refreshEnabledState();
      dismiss();
      super.notifyController();
   }

   @Override
   public void onClientStatus(ClientEvent evt)
   {
      if (evt.getType() == ClientStatusType.CLIENT_SEAT_INDEX)
      {
         updateSeatListeners((SeatId) evt.getArgs()[0], (SeatId) evt.getArgs()[1]);
      }

      // Runs for every client status type, not only seat changes.
      refreshEnabledState();
   }

   @Override
   public void onSeatEvent(SeatEvent evt)
   {
      SeatEventType type = evt.getType();
      switch (type)
      {
         case SEAT_PLAYER_STACK:
            refreshEnabledState();
            break;
         // This case falls through to the empty default, so stack and away changes both simply
         // refresh.
         case SEAT_PLAYER_AWAY:
            refreshEnabledState();
         default:
      }

   }

   private void refreshEnabledState()
   {
      boolean validSeatIndex = getTable().getHandContext().getSeatIndex().isValid();
      boolean actionAllowed = isActionAllowed();
      setEnabled(validSeatIndex && actionAllowed);
   }

   @Override
   public void accept(String action)
   {
      // The condition is checked again on click, so a stale enabled state cannot trigger the
      // callback.
      if (isActionAllowed())
      {
         callback.setAmountChips(context.getTable().getId());
      }

      refreshEnabledState();
   }

   protected boolean isActionAllowed()
   {
      // Seat is open
      if (getTable().hasOpenSeat())
         return true;

      // Allowed when there is no balance, or the balance does not exceed the minimum amount
      Credits minimumAmount = getTable().getVariant().getAnteAmount();
      Credits balance = getTable().getClientPlayer().getStack();
      // Example with an ante of 10: a stack of 10 is allowed, 11 is not, and a null stack is
      // allowed.
      boolean validCreditToRefill = balance == null || balance.isZero() || balance.isLessOrEqual(minimumAmount);

      return validCreditToRefill;
   }

   // Seat Listening
   private void updateSeatListeners(SeatId oldSeatId, SeatId newSeatId)
   {
      if (oldSeatId.isValid())
      {
         getTable().getSeat(oldSeatId).removeSeatEventListener(this);
      }

      if (newSeatId.isValid())
      {
         getTable().getSeat(newSeatId).addSeatEventListener(this);
      }
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }
}
