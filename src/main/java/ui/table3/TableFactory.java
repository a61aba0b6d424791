package ui.table3;

import app.swing.collapse.CollapsiblePanel;
import app.swing.collapse.ResizablePanel;
import app.ui.actions.ComponentFactory;
import app.window.WindowFrame;
import java.awt.Dimension;
import javax.swing.JComponent;
import persistence.PersistableStore;

/**
 * Creates collapsible {@code TablePanel}s whose relative height is persisted.
 */
public class TableFactory {

  private final ComponentFactory context;

  private final WindowFrame resources;

  private final ResizablePanel layoutSource;

  private final int width;

  private final PersistableStore windowManager;

  private PanelFactory tableFactory;

  public TableFactory(ComponentFactory context, WindowFrame resources,
      ResizablePanel layoutSource, int width, PersistableStore windowManager) {
    this.context = context;
    this.resources = resources;
    this.layoutSource = layoutSource;
    this.width = width;
    this.windowManager = windowManager;

    tableFactory = new PanelFactory(context, resources, this.layoutSource, width);
  }

  /**
   * Constructs a table inner panel and wraps it into a collapsible one.
   * 
   * @param tableComponent content for panel.
   * @param title table name.
   * @param position key under which the panel's relative height is stored.
   * @return newly created panel.
   */

  public CollapsiblePanel createTable(JComponent tableComponent, String title, String position,
      boolean pinned) {

    TablePanel header = new TablePanel(title, context, resources, width);
    // Measured before restore resizes the component, so the restore size uses the content's height
    // at creation time plus the header.
    int height = tableComponent.getHeight() + header.getHeight();

    TableResizeController sizeComponent =
        new TableResizeController(position, layoutSource, tableComponent);

    // Runs before setTable. setValue uses only the component and layoutSource, so it does not need
    // the table yet.
    windowManager.restore(sizeComponent);

    CollapsiblePanel panel = tableFactory.createPanel(header, tableComponent, pinned);
    // Keeps the panel's current width and uses the combined height for restoring.
    panel.setRestoreSize(new Dimension(panel.getWidth(), height));

    sizeComponent.setTable(panel);
    sizeComponent.setHeader(header);

    // Registered last, so a save can only happen after the table and header height are set, which
    // getValue needs.
    sizeComponent.persistTo(windowManager);

    return panel;
  }
}
