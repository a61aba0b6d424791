/*
 * Button that shows the table's supervisor session information. On click it reads the variant's
 * rules; if the response code is OK it shows both ids, each on its own line, otherwise a localized
 * error text, through the TableView. It is enabled when the client holds a valid seat and the
 * table has an open seat or a successful reserved-seat result. It re-checks on seat-index changes,
 * and a SupervisorInfoListener updates it when an action result arrives.
 */
package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.messages.LocalizationKey;
import seating.SeatId;
import app.session5.SessionResponseCode;
import app.session5.SessionSupervisorInfo;
import app.table.ActionResult;
import app.table.Table;
import app.table5.TableView;

public class SupervisorInfoButton extends RunnableButtonDialog implements ClientStatusListener
{
   /**
    * Package-private so SupervisorInfoListener can read the client's seat index through it.
    */
   TableContext context;
   private TableView callback;
   /**
    * Created in the field initializer, which runs before the constructor body, so
    * registerListeners can add it.
    */
   private final SupervisorInfoListener listener = new SupervisorInfoListener(this);

   public SupervisorInfoButton(ButtonSkin button, TableContext context, TableView callback, String sessionName)
   {
      super(button, context.getComponentFactory());
      this.context = context;
      this.callback = callback;

      // This caption is overwritten by the model's caption whenever dismiss() runs.
      String caption = getMessages().format(LocalizationKey.TABLE_DIALOG_SHOW_SUPERVISOR_INFO_CAPTION, sessionName);
      ((ButtonPanel) this.getLayer()).setLabel(caption);

      registerListeners();
   }

   @Override
   public void notifyController()
   {
      // Skips the base behaviour, so the container is not shown and the constructor's caption
      // survives this call; only the enabled state is recomputed.
      refresh();
   }

   @Override
   public void onClientStatus(ClientEvent evt)
   {
      // Only CLIENT_SEAT_INDEX matters; every other status type is ignored.
      switch (evt.getType())
      {
         case CLIENT_SEAT_INDEX:
            refresh();
            break;
         default:
            break;
      }
   }

   @Override
   public void accept(String action)
   {
      SessionSupervisorInfo sessionInfo = context.getTable().getVariant().getRules();

      if (sessionInfo.getResponseCode() == SessionResponseCode.OK)
      {
         String message = formatSupervisorInfo(sessionInfo.getSessionId(), sessionInfo.getTicketId());
         callback.showMessage(message);
      }
      else
      {
         String message = errorText();
         callback.showMessage(message);
      }
   }

   private String formatSupervisorInfo(String sessionId, String ticketId)
   {
      // Each id is prefixed with a newline inside its own formatted message, and the two messages
      // are joined by another newline.
      String sessionInfo = getMessages().format(LocalizationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_SESSION_ID, "\n" + sessionId);
      String ticketInfo = getMessages().format(LocalizationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_TICKET_ID, "\n" + ticketId);
      return sessionInfo + "\n" + ticketInfo;
   }

   private String errorText()
   {
      return getMessages().format(LocalizationKey.TABLE_SUPERVISOR_SESSION_INFO_ERROR_TEXT);
   }

   private void registerListeners()
   {
      Table table = context.getTable();
      table.addGameListener(listener);
      table.getHandContext().addListener(this);
   }

   private void unregisterListeners()
   {
      Table table = context.getTable();
      table.removeGameListener(listener);
      table.getHandContext().removeListener(this);
   }

   private void refresh()
   {
      Table table = context.getTable();
      SeatId seat = table.getHandContext().getSeatIndex();
      boolean openSeat = table.hasOpenSeat();
      ActionResult result = table.getHandContext().getReservedSeat();
      // Example: a valid seat with no open seat but a successful reserved seat is enabled; an
      // invalid seat is disabled regardless of the rest.
      setEnabled(seat.isValid() && (openSeat || result.isSuccess()));
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }

}
