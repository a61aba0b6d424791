package ui.tabs;

import skin.parse.ButtonEdgeSkin;

/**
 * Holds a tab's skin, its content and the task that selects it.
 */

public class TabEntry {

  /**
   * Selects this entry's content when run.
   */
  private TabSwitchTask action;

  /**
   * Skin used to build the tab button.
   */
  private ButtonEdgeSkin skin;

  private TabContent content;

  public TabEntry(TabSwitchTask action, ButtonEdgeSkin skin, TabContent content) {
    this.action = action;
    this.skin = skin;
    this.content = content;
  }

  public TabSwitchTask getAction() {
    return action;
  }

  public ButtonEdgeSkin getSkin() {
    return skin;
  }

  public TabContent getContent() {
    return content;
  }

}
