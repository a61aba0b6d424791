/*
 * Button dialog that builds a ButtonPanel from the skin, uses a DialogOptionModel keyed by the
 * skin's caption key as its controller, and runs a Runnable on click. The two-argument constructor
 * leaves the Runnable null, so classes built with it must supply their own accept.
 */
package app.table4;

import skin.parse.ButtonSkin;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import app.view.StringListener;

public class RunnableButtonDialog extends PanelLayer implements StringListener
{
   private Runnable action;

   public RunnableButtonDialog(ButtonSkin button, ComponentFactory table)
   {
      super(table.getContext());

      // The panel reports clicks back to this dialog, which serves as its StringListener.
      ButtonPanel form = new ButtonPanel(this, table);
      form.build(button);
      setLayer(form);

      // The model starts enabled, with the skin's caption key as its text.
      DialogOptionModel declare = new DialogOptionModel(this, button.caption.key);
      setController(declare);
   }

   public RunnableButtonDialog(ButtonSkin button, Runnable action, ComponentFactory table)
   {
      this(button, table);
      this.action = action;
   }

   @Override
   public void notifyController()
   {
      ((ButtonPanel) getLayer()).getContainer().setVisible(true);
      // The caption and the enabled state reach the button only through dismiss.
      dismiss();
   }

   @Override
   public void dismiss()
   {
      ((ButtonPanel) getLayer()).setLabel(((DialogOptionModel) getController()).getText());
      ((ButtonPanel) getLayer()).setButtonEnabled(((DialogOptionModel) getController()).getEnabled());
   }

   /**
    * Changes only the button, not the model, so the next dismiss restores the model's flag, which
    * is true unless it has been set.
    */
   public void setEnabled(boolean enabled)
   {
      ((ButtonPanel) getLayer()).setButtonEnabled(enabled);
   }

   @Override
   public void accept(String action)
   {
      // This needs the three-argument constructor; with the two-argument one, action is null here.
      this.action.run();
   }
}
