/*
 * Forwards an action event to the Action registered under the given name in the action map of the
 * root pane that contains the event's source.
 */
package app.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class RootPaneActionDelegate implements ActionListener
{
  private String actionName;

  public RootPaneActionDelegate(String actionName)
  {
    this.actionName = actionName;
  }

  public void actionPerformed(ActionEvent e)
  {
    // The source must be a Component. With assertions disabled, a missing root pane or action ends
    // in a NullPointerException on the following line.
    JRootPane rootPane = SwingUtilities.getRootPane((Component)e.getSource());
    assert rootPane != null : "Cant find a proper root pane for the event triggering RootPaneActionDelegation.";
    Action action = rootPane.getActionMap().get(actionName);
    assert action != null : "Cant find a proper actioncommand on the frame containing the source of the event triggering RootPaneActionDelegation";
    action.actionPerformed(e);
  }


}
