/*
 * Builds CollapsiblePanels that all share one ResizableContainer layout. The title overload makes
 * a TablePanel header at the fixed width from the window resources and passes it to the header
 * overload. The header overload wraps header, content and layout in a new CollapsiblePanel with
 * the given left-pinned flag. Each call returns a fresh panel.
 */
package ui.table3;

import app.swing.collapse.CollapsiblePanel;
import app.swing.collapse.PanelHeader;
import app.swing.collapse.ResizableContainer;
import app.ui.actions.ComponentFactory;
import app.window.WindowFrame;
import javax.swing.JComponent;

public class PanelFactory {

  private final ComponentFactory context;

  private final WindowFrame resources;

  private final ResizableContainer panelLayout;

  private final int width;

  public PanelFactory(ComponentFactory context, WindowFrame resources,
      ResizableContainer panelLayout, int width) {
    this.context = context;
    this.resources = resources;
    this.panelLayout = panelLayout;
    this.width = width;
  }

  public CollapsiblePanel createPanel(JComponent component, String title, boolean leftPinned) {
    final TablePanel header = new TablePanel(title, context, resources, width);
    return createPanel(header, component, leftPinned);
  }

  public CollapsiblePanel createPanel(final PanelHeader header, JComponent component,
      boolean leftPinned) {
    return new CollapsiblePanel(header, component, panelLayout, leftPinned);
  }

}
