/*
 * Base class for checkbox dialogs. It installs a CheckBoxPanel as the layer and a
 * BooleanOptionModel as the controller, then registers itself with both, so checkbox clicks reach
 * the subclass's accept.
 */
package app.table4;

import app.messages.MessageFormatter;
import app.view.PanelLayer;
import app.view.StringListener;

public abstract class BaseToggleDialog extends PanelLayer implements StringListener
{
   public BaseToggleDialog(MessageFormatter messageFormatter, CheckBoxPanel checkBox)
   {
      // A fresh model starts disabled, so dismiss shows the box unchecked until the model is set.
      this(messageFormatter, new BooleanOptionModel(), checkBox);
   }

   public BaseToggleDialog(MessageFormatter messageFormatter, BooleanOptionModel model, CheckBoxPanel checkBox)
   {
      super(messageFormatter);

      setLayer(checkBox);
      setController(model);

      checkBox.addListener(this);
      model.setListener(this);
   }

   @Override
   public void notifyController()
   {
      ((CheckBoxPanel) this.getLayer()).getContainer().setVisible(false);
   }

   @Override
   public void dismiss()
   {
      // Copies the model flag onto the checkbox, overwriting what a click or a refresh last set;
      // subclasses that must show table state refresh afterwards.
      boolean visible = ((BooleanOptionModel) getController()).getEnabled();
      ((CheckBoxPanel) getLayer()).setChecked(visible);
   }

}
