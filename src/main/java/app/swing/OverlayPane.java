/*
 * Stacks a transparent glass panel over a given panel. The panel sits on layer 0. Components
 * attached later go onto the glass panel on layer 1, which has a null layout, so each needs its
 * own bounds.
 */
package app.swing;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import app.ui.actions.ComponentBinder;
import app.view.ComponentHolder;

public class OverlayPane extends JLayeredPane implements ComponentHolder, ComponentBinder
{
  protected final JPanel glassPanel;

  public OverlayPane(JPanel overlay)
  {
    add(overlay, new Integer(0));
    setSize(overlay.getSize());
    glassPanel = new JPanel(null);
    glassPanel.setOpaque(false);
    glassPanel.setBounds(overlay.getBounds());
    add(glassPanel, new Integer(1));
  }

  public void attachTo(JComponent component)
  {
    glassPanel.add(component);
  }

  public void detach()
  {
    // Hides the glass layer with everything attached to it; the components stay inside.
    glassPanel.setVisible(false);
  }

  public Container getContainer()
  {
    return this;
  }

}
