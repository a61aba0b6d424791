/*
 * ImagePanel that keeps its own list of added panels next to its inner container. On each fraction
 * change it first lets the base class react, then hands the fraction, itself and that list to the
 * layout listener.
 */
package ui.table3;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.List;
import javax.swing.JPanel;

/**
 * Panel container that passes fraction changes on to a layout listener.
 */

class TableContainer extends ImagePanel {

  private List panels = new LinkedList<>();

  private final TableLayoutListener listener;

  public TableContainer(ComponentFactory context, Rectangle bounds, TableLayoutListener listener) {
    super(context, new DefaultButtonFactory());
    this.listener = listener;
    setBounds(bounds);
  }

  public void addPanel(JPanel panel) {
    panels.add(panel);

    // Each panel goes both into the list given to the listener and into the inner container for
    // display.
    getContainer().add(panel);
  }

  @Override
  public void onFractionChanged(double fraction) {
    super.onFractionChanged(fraction);

    // The base class runs first, so the listener sees the container after its own handling of the
    // new fraction.
    listener.onLayout(fraction, this, panels);
  }

}
