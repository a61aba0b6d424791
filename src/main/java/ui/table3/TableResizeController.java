package ui.table3;

import app.swing.collapse.CollapsiblePanel;
import app.swing.collapse.PanelHeader;
import app.swing.collapse.ResizablePanel;
import javax.swing.JComponent;
import persistence.ComboListener;
import persistence.PersistableComponent;

/**
 * Keeps panel height in window as relative height. Restores it by converting relative
 * height into absolute value.
 */

class TableResizeController implements PersistableComponent {

  /**
   * Used as the persistence key, given the position argument.
   */
  private final String title;

  private final ResizablePanel layoutSource;

  private final JComponent component;

  private CollapsiblePanel table;

  private int headerHeight;

  /**
   * Associates size component with {@code title} as key, {@code source} as the total height and
   * {@code component} as the panel whose height is set.
   */
  public TableResizeController(String title, ResizablePanel source, JComponent component) {
    this.title = title;
    this.layoutSource = source;
    this.component = component;
  }

  @Override
  public String getKey() {
    return title;
  }

  @Override
  public String getValue() {
    // The stored value is the content height over the source height. For example, a table of 300
    // with a header of 20 in a source of 560 gives 280/560 = 0.5.
    return Float.toString(((float)(table.getHeight() - headerHeight)) / layoutSource.getHeight());
  }

  @Override
  public void setValue(String value) {
    float relative = Float.parseFloat(value);

    // Converts back against the current source height. For example, 0.5 of 600 gives 300.
    component.setSize(component.getWidth(), Math.round(layoutSource.getHeight() * relative));
  }

  @Override
  public boolean isValid(String str) {
    // Only values from 0 to 1 inclusive are accepted. NaN parses but fails both comparisons, so it
    // is rejected.
    if (str == null) {
      return false;
    }

    try {
      float value = Float.parseFloat(str);

      return value >= 0 && value <= 1;
    } catch (NumberFormatException e) {}

    return false;
  }

  @Override
  public void persistTo(ComboListener persistence) {
    // A save happens only when the source fires USER_CONFIRMED_SIZE, not on every resize.
    layoutSource.addPropertyChangeListener("USER_CONFIRMED_SIZE",
        new SizeChangeListener(this, persistence));
  }

  public void setTable(CollapsiblePanel table) {
    this.table = table;
  }

  public void setHeader(PanelHeader header) {
    // Read once here, so later header resizes are not reflected in getValue.
    headerHeight = header.getComponent().getHeight();
  }
}
