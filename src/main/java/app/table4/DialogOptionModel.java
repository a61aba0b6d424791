/*
 * Button model that holds a caption and an enabled flag, with enabled true by default. Each setter
 * stores the value and then calls dismiss. The two-argument constructor passes a null formatter,
 * and fire only makes the controller visible.
 */
package app.table4;

import app.messages.MessageFormatter;
import app.view.PanelController;
import app.view.StateListener;

public class DialogOptionModel extends PanelController
{
   private String text;
   private boolean enabled;

   public DialogOptionModel(final StateListener client, String text)
   {
      this(client, text, null);
   }

   public DialogOptionModel(final StateListener client, String text, final MessageFormatter notifier)
   {
      super(client, notifier);

      this.text = text;
      this.enabled = true;
   }

   public boolean getEnabled()
   {
      return enabled;
   }

   public void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
      dismiss();
   }

   public void fire()
   {
      setVisible(true);
   }

   public String getText()
   {
      return text;
   }

   public void setText(String text)
   {
      this.text = text;
      dismiss();
   }
}
