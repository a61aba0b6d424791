/*
 * A button action that sends its stored LogoutReason to the owning popup's handler when clicked,
 * and does not hide the popup itself.
 */
package ui.popup2;

import app.login.LogoutReason;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionTrigger extends AbstractAction
{
 final LogoutReason action;
 final ActionPopup owner;

 ActionTrigger(ActionPopup owner1, String caption, LogoutReason action1)
 {
  super(caption);
  owner = owner1;
  action = action1;
 }

 // ActionListener
 public void actionPerformed(ActionEvent e)
 {
  owner.handler.accept(action);
 }
}
