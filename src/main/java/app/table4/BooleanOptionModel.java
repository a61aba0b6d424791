/*
 * Holds one boolean, which is false until set; each setEnabled stores the value and then calls the
 * inherited dismiss.
 */
package app.table4;

import app.view.PanelController;

public class BooleanOptionModel extends PanelController
{
   private boolean enabled;

   public BooleanOptionModel()
   {
      enabled = false;
   }

   public boolean getEnabled()
   {
      return enabled;
   }

   public void setEnabled(boolean selected)
   {
      enabled = selected;
      dismiss();
   }
}
