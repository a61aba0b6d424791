/*
 * Button that shows the HandHistoryDisplay on click. It is enabled when the table has a hand id,
 * listens to the table's hand events, and enables itself once a HAND_ID_UPDATED event arrives.
 */
package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.logging.Log;
import tableui.HandHistoryDisplay;

public class SolneNoButton extends RunnableButtonDialog implements HandEventListener
{
   private final TableContext context;
   private final HandHistoryDisplay solneNo;

   public SolneNoButton(TableContext context, ButtonSkin button, HandHistoryDisplay solneNo)
   {
      super(button, context.getComponentFactory());
      this.context = context;
      this.solneNo = solneNo;
      registerListeners();
   }

   @Override
   public void notifyController()
   {
      // Replaces the base behaviour entirely: only the hand-id check runs here, without showing
      // the container or calling dismiss.
      refresh();
   }

   @Override
   public void dispose()
   {
      unregisterListeners();
   }

   private void registerListeners()
   {
      this.context.getTable().addTableListener(this);
   }

   private void unregisterListeners()
   {
      this.context.getTable().removeTableListener(this);
   }

   private void refresh()
   {
      setEnabled(context.getTable().getHandId() != null);
   }

   @Override
   public void accept(String action)
   {
      solneNo.show();

      Log.getInstance().debug(this, "Displaying hand history.");
   }

   @Override
   public void onHandEvent(HandEvent evt)
   {
      // No hand event disables the button; only refresh can do that, through notifyController with
      // a null hand id.
      if (evt.getType() == HandEventType.HAND_ID_UPDATED)
      {
         setEnabled(true);
      }
   }

}
