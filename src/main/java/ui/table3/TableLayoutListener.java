package ui.table3;

import app.view.ImagePanel;
import java.util.List;

/**
 * Receives layout callbacks from TableContainer.
 */
public interface TableLayoutListener {

  /**
   * Called when the container's scaling fraction changes.
   * 
   * @param fraction panel scaling fraction.
   * @param container the panel being laid out.
   * @param children panels added to the container.
   */
  void onLayout(double fraction, ImagePanel container, List children);

}
