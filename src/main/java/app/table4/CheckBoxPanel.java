/*
 * Panel around a single toggle checkbox created from a ToggleButton skin. Every action on the
 * checkbox is broadcast as "CLICK" to all listeners added through addListener. build must run
 * first; until then setChecked and isChecked have no checkbox to work on.
 */
package app.table4;

import app.ui.actions.ComponentFactory;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import ui.toggle.ToggleButton;
import app.view.ImagePanel;
import app.view.StringBroadcaster;
import app.view.StringListener;

public class CheckBoxPanel extends ImagePanel implements ActionListener
{
   private final StringBroadcaster listener = new StringBroadcaster();
   private JCheckBox checkBox;

   public CheckBoxPanel(ComponentFactory componentFactory)
   {
      super(componentFactory);
   }

   public void addListener(StringListener mainWindow)
   {
      listener.addListener(mainWindow);
   }

   public void build(ToggleButton button)
   {
      this.checkBox = getComponentFactory().createToggleCheckBox(button);
      this.checkBox.addActionListener(this);
      this.checkBox.setLocation(new Point(0, 0));
      add(this.checkBox);

      setBounds(getBounds2());
      centerContents();
      // The panel goes to the skin's position, while the checkbox sits at the origin inside it.
      setLocation(button.position);
      setOpaque(false);
   }

   public void setChecked(boolean value)
   {
      // Swing's setSelected fires no ActionEvent, so setting the value from code does not reach
      // the listeners as a click.
      checkBox.setSelected(value);
   }

   public boolean isChecked()
   {
      return checkBox.isSelected();
   }

   @Override
   public void actionPerformed(ActionEvent arg0)
   {
      listener.accept("CLICK");
   }
}
