/*
 * Re-enables the given ActionButton on any action event and ignores the event's contents.
 */
package app.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableActionListener implements ActionListener
{
  final ActionButton listener;

  EnableActionListener(ActionButton target)
  {
    listener = target;
  }

  public void actionPerformed(ActionEvent e)
  {
    listener.setEnabled(true);
  }
}
