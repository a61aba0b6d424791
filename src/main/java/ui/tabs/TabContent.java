package ui.tabs;

import java.awt.Component;

/**
 * Content shown for a tab.
 */

public interface TabContent {

  /**
   * Called when this tab becomes selected.
   */
  void activate();

  /**
   * Called when another tab replaces this one.
   */
  void deactivate();

  /**
   * @return {@code Component} for embedding it to container.
   */
  Component getComponent();

}
