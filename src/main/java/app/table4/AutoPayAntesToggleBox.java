package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.logging.Log;
import poker.game.GameTableListener;
import table.TablePlayer;
import ui.toggle.ToggleButton;

/**
 * Pay-antes checkbox whose starting value comes from the shared auto-post preference, the same one
 * the blinds box reads.
 */
public class AutoPayAntesToggleBox extends PreferenceToggleDialog
{

   // Services
   private GameTableListener presenter;
   private boolean newValue;

   public AutoPayAntesToggleBox(GameTableListener presenter, TableContext context, ToggleButton panel, ButtonSkin textfield, PreferenceCheckBox form)
   {
      super(context, panel, textfield, form);

      this.presenter = presenter;

      // Read only here, so later preference changes do not reach newValue.
      newValue = context.getPreferences().isAutoPost();
   }

   @Override
   public void notifyController()
   {
      super.notifyController();

      // Re-applies the constructor-time value to the table and the checkbox on every notification.
      presenter.setAutoPayAntes(getTable(), newValue);
      ((PreferenceCheckBox) getComponent()).setChecked(newValue);
   }

   @Override
   protected boolean isSeated(TablePlayer s)
   {
      return s.isSittingOut();
   }

   @Override
   public void accept(String action)
   {
      Log.instance().debug(this, "AutoPayAntesToggleBoxDialog - ActionPerformed: " + action);

      boolean value = ((PreferenceCheckBox) getComponent()).isChecked();

      // Action strings other than these two are ignored.
      if ("CLICK".equals(action))
         presenter.setAutoPayAntes(getTable(), value);
      else if ("ALL_TABLES_CLICK".equals(action))
         presenter.applyToAllTables(!value);
   }

   @Override
   boolean isPreferenceEnabled()
   {
      return getTable().getHandContext().isAutoPayAntesEnabled();
   }
}
