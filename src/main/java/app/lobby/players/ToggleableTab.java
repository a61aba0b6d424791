/*
 * Visibility flag, off by default; setActive stores it and then calls dismiss() so the listener
 * re-reads isVisible().
 */
package app.lobby.players;

import app.view.PanelController;

public class ToggleableTab extends PanelController
{
   private boolean active = false;


   @Override
   public boolean isVisible()
   {
      return active;
   }


   public void setActive(boolean active)
   {
      this.active = active;
      dismiss();
   }
}
