/*
 * Counterpart of the antes box for non-stud tables: isSeated answers true only when the game type
 * is not stud. notifyController applies the value read at construction through setAutoPostBlinds
 * and sets the checkbox to it. Later clicks go to the presenter with the checked state, or with
 * its negation for an all-tables click.
 */
package app.table4;

import skin.parse.ButtonSkin;
import table.TableContext;
import app.logging.Log;
import poker.game.GameTableListener;
import app.table.AbstractTable;
import ui.toggle.ToggleButton;

/**
 * Post-blinds checkbox initialised from the auto-post preference; it then shows the hand's auto
 * post blinds flag.
 */
public class AutoPostBlindsToggleBox extends AutoPostPanel
{

   // Services
   private GameTableListener presenter;
   private boolean newValue;

   public AutoPostBlindsToggleBox(GameTableListener presenter, TableContext context, ToggleButton panel, ButtonSkin textfield, AutoPostCheckBoxPanel form)
   {
      super(context, panel, textfield, form);
      this.presenter = presenter;
      // Captured once here; later preference changes and clicks do not alter it, so every
      // notifyController reapplies this construction-time value.
      newValue = context.getPreferences().isAutoPostBlinds();

   }

   @Override
   public void notifyController()
   {
      super.notifyController();

      presenter.setAutoPostBlinds(getHand(), newValue);
      ((AutoPostCheckBoxPanel) getLayer()).setChecked(newValue);
   }

   @Override
   protected boolean isSeated(AbstractTable t)
   {
      return !t.getGameType().isStud();
   }

   @Override
   public void accept(String action)
   {
      Log.getInstance().debug(this, "AutoPostBlindsToggleBoxDialog - ActionPerformed: " + action);

      // The checkbox has already toggled when the action fires, so this is the user's new choice.
      boolean value = ((AutoPostCheckBoxPanel) getLayer()).isChecked();

      // Any action other than these two is logged and otherwise ignored.
      if ("CLICK".equals(action))
      {
         presenter.setAutoPostBlinds(getHand(), value);
      }
      else if ("ALL_TABLES_CLICK".equals(action))
      {
         presenter.onTableEnabledChanged(!value);
      }
   }

   @Override
   protected boolean isPreferenceEnabled()
   {
      return getHand().getHandContext().isAutoPostBlinds();
   }

}
