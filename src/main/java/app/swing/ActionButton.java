package app.swing;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Button that is disabled for a moment after each click, so a double click fires its action once.
 */
public class ActionButton extends JButton
{
  /** How long the button stays disabled after a click, in milliseconds */
  private static final int CLICK_GUARD_MILLIS = 500;

  protected void fireActionPerformed(ActionEvent event)
  {
    setEnabled(false);
    Timer timer = new Timer(CLICK_GUARD_MILLIS, new EnableActionListener(this));
    timer.setRepeats(false);
    timer.start();
    super.fireActionPerformed(event);
  }

  /** Disables the button now and enables it again after the given time, in milliseconds */
  public void setSeat(int millis)
  {
    setEnabled(false);
    Timer timer = new Timer(millis, new EnableActionListener(this));
    timer.setRepeats(false);
    timer.start();
  }
}
