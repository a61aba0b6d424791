/*
 * Supplies the component's current size rather than a computed preferred size, so the answer
 * follows the last layout or setSize call.
 */
package app.swing;

import java.awt.Dimension;

import javax.swing.JComponent;

public class ComponentSizeProvider implements PreferredSizeProvider
{
  private final JComponent component;

  public ComponentSizeProvider(JComponent component)
  {
    this.component = component;
  }

  public Dimension preferredSize()
  {
    return component.getSize();
  }
}
