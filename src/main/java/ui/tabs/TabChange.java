package ui.tabs;

/**
 * Holder for tab selection action related data (2 tabs).
 */

public class TabChange {

  /**
   * Always set.
   */
  private TabContent target;

  /**
   * Null when no tab was selected before, and hasPrevious reports that case.
   */
  private TabContent previous;

  /**
   * Tab selection without the previous tab selected.
   */
  public TabChange(TabContent target) {
    this.target = target;
  }

  public TabChange(TabContent previous, TabContent target) {
    this.target = target;
    this.previous = previous;
  }

  public TabContent getTarget() {
    return target;
  }

  public TabContent getPrevious() {
    return previous;
  }

  public boolean hasPrevious() {
    return previous != null;
  }

}
