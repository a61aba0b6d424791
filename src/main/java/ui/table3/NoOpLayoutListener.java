/*
 * Layout listener that does nothing when the container's scaling fraction changes.
 */
package ui.table3;

import app.view.ImagePanel;
import java.util.List;

public class NoOpLayoutListener implements TableLayoutListener {

  /**
   * Empty overriding for ordinary behavior.
   */

  @Override
  public void onLayout(double fraction, ImagePanel container, List children) {}

}
