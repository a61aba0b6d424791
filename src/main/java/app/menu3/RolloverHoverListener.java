/*
 * Sets the button model's rollover flag on mouse enter and clears it on exit, so painting that
 * reads isRollover follows the hover state.
 */
package app.menu3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

final class RolloverHoverListener extends MouseAdapter {

  public void mouseEntered(MouseEvent e) {
    ((AbstractButton) e.getSource()).getModel().setRollover(
        true);
  }

  public void mouseExited(MouseEvent e) {
    ((AbstractButton) e.getSource()).getModel().setRollover(
        false);
  }
}
