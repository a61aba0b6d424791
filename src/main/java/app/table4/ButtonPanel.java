/*
 * Panel that wraps a single image button made from a ButtonSkin and forwards every press to its
 * StringListener as "CLICK". build must run before setLabel or setButtonEnabled, because the
 * button field is null until then.
 */
package app.table4;

import skin.parse.ButtonSkin;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.view.ImagePanel;
import app.view.StringListener;

public class ButtonPanel extends ImagePanel implements ActionListener
{
   private StringListener listener;
   private JButton button;

   public ButtonPanel(StringListener listener, ComponentFactory componentFactory)
   {
      super(componentFactory, new DefaultButtonFactory());
      this.listener = listener;
   }

   public void build(ButtonSkin button)
   {
      this.button = getComponentFactory().createImageButton(button);
      this.button.addActionListener(this);

      add(this.button);

      setBounds(getBounds2());
      centerContents();
      setOpaque(false);
   }

   @Override
   public void actionPerformed(ActionEvent arg0)
   {
      // The event itself is ignored; the listener receives only the fixed "CLICK" action.
      listener.accept("CLICK");
   }

   public void setLabel(String label)
   {
      button.setText(label);
   }

   public void setButtonEnabled(boolean enabled)
   {
      button.setEnabled(enabled);
   }
}
