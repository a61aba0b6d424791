package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.logging.Log;
import poker.game.GameTableListener;
import table.TablePlayer;
import ui.toggle.ToggleButton;

/**
 * Post-blinds checkbox initialised from the auto-post preference, whose enabled preference follows
 * the hand's auto-sit-in flag.
 */
public class AutoPostBlindsToggleBox extends PreferenceToggleDialog
{

   // Services
   private GameTableListener presenter;
   private boolean newValue;

   public AutoPostBlindsToggleBox(GameTableListener presenter, TableContext context, ToggleButton panel, ButtonSkin textfield, PreferenceCheckBox form)
   {
      super(context, panel, textfield, form);
      this.presenter = presenter;
      // Read only once, so later preference changes do not reach newValue until a new box is
      // built.
      newValue = context.getPreferences().isAutoPost();

   }

   @Override
   public void notifyController()
   {
      super.notifyController();

      // Pushes the constructor-time value to the table and the checkbox on every notification,
      // replacing any click made since.
      presenter.setAutoPostBlinds(getTable(), newValue);
      ((PreferenceCheckBox) getComponent()).setChecked(newValue);
   }

   @Override
   protected boolean isSeated(TablePlayer t)
   {
      return !t.isSittingOut();
   }

   @Override
   public void accept(String action)
   {
      Log.instance().debug(this, "AutoPostBlindsToggleBoxDialog - ActionPerformed: " + action);

      boolean value = ((PreferenceCheckBox) getComponent()).isChecked();

      // Action strings other than these two are ignored.
      if ("CLICK".equals(action))
      {
         presenter.setAutoPostBlinds(getTable(), value);
      }
      else if ("ALL_TABLES_CLICK".equals(action))
      {
         presenter.applyToAllTables(!value);
      }
   }

   @Override
   protected boolean isPreferenceEnabled()
   {
      return getTable().getHandContext().isAutoSitIn();
   }

}
