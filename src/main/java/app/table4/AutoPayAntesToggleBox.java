/*
 * Auto-pay-antes checkbox built on AutoPostPanel; isSeated answers true only for stud game types.
 * notifyController pushes the value captured at construction to the presenter and to the checkbox.
 * After that, a click sends the checked state for this hand, and an all-tables click reports the
 * inverted state to onTableEnabledChanged.
 */
package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.logging.Log;
import poker.game.GameTableListener;
import app.table.AbstractTable;
import ui.toggle.ToggleButton;

public class AutoPayAntesToggleBox extends AutoPostPanel
{

   // Services
   private GameTableListener presenter;
   private boolean newValue;

   public AutoPayAntesToggleBox(GameTableListener presenter, TableContext context, ToggleButton panel, ButtonSkin textfield, AutoPostCheckBoxPanel form)
   {
      super(context, panel, textfield, form);

      this.presenter = presenter;

      // Read once here; later clicks do not update it, so every notifyController reapplies this
      // value.
      newValue = context.getPreferences().isAutoPostBlinds();
   }

   @Override
   public void notifyController()
   {
      super.notifyController();

      presenter.setAutoPayAntes(getHand(), newValue);
      ((AutoPostCheckBoxPanel) getLayer()).setChecked(newValue);
   }

   @Override
   protected boolean isSeated(AbstractTable s)
   {
      return s.getGameType().isStud();
   }

   @Override
   public void accept(String action)
   {
      Log.getInstance().debug(this, "AutoPayAntesToggleBoxDialog - ActionPerformed: " + action);

      // Swing has already toggled the box when the action arrives, so this is the new state.
      boolean value = ((AutoPostCheckBoxPanel) getLayer()).isChecked();

      // CLICK applies the checked value to this hand. ALL_TABLES_CLICK passes its negation, so a
      // checked box sends false. Any other action is only logged.
      if ("CLICK".equals(action))
         presenter.setAutoPayAntes(getHand(), value);
      else if ("ALL_TABLES_CLICK".equals(action))
         presenter.onTableEnabledChanged(!value);
   }

   @Override
   boolean isPreferenceEnabled()
   {
      return getHand().getHandContext().isAutoPayAntes();
   }
}
