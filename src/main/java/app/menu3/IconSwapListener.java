/*
 * Mouse listener that sets a button's icon directly as the mouse moves. Entering shows the
 * rollover icon, and pressing, releasing or exiting restores the normal icon. The event source
 * must be an AbstractButton.
 */
package app.menu3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * Shows the rollover icon while the mouse is over the button and the
 * normal icon otherwise.
 */
public class IconSwapListener extends MouseAdapter {

  private Icon normalIcon;
  private Icon rolloverIcon;

  public IconSwapListener(Icon normalIcon, Icon rolloverIcon) {
    this.normalIcon = normalIcon;
    this.rolloverIcon = rolloverIcon;
  }

  /**
   * Pressing and releasing also restore the normal icon, so a clicked item does not keep its hover
   * icon.
   */
  public void mousePressed(MouseEvent e) {
    restoreIcon(e);
  }

  public void mouseReleased(MouseEvent e) {
    restoreIcon(e);
  }

  public void mouseEntered(MouseEvent e) {
    showRolloverIcon(e);
  }

  public void mouseExited(MouseEvent e) {
    restoreIcon(e);
  }

  private void restoreIcon(MouseEvent e) {
    ((AbstractButton) e.getSource()).setIcon(normalIcon);
  }

  public void showRolloverIcon(MouseEvent e) {
    ((AbstractButton) e.getSource()).setIcon(rolloverIcon);
  }
}
