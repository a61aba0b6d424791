/*
 * A button action that hides its owning popup without calling the popup's handler.
 */
package ui.popup2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseAction extends AbstractAction
{
 final ActionPopup owner;

 CloseAction(ActionPopup owner1, String caption)
 {
  super(caption);
  owner = owner1;
 }

 // ActionListener
 public void actionPerformed(ActionEvent e)
 {
  owner.setVisible(false);
 }
}
