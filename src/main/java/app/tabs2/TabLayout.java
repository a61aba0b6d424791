package app.tabs2;

import app.itembar.ItemBarPanel;
import skin.parse.ButtonSkin;
import ui.button.ButtonSkinSpec;

class TabLayout implements ButtonSkinSpec {

  private final ButtonSkin icon;
  private int width;
  private int height;
  private int closeX;

  public TabLayout(ItemBarPanel conf, ButtonSkin icon) {
    int right = conf.topButtonEnd.width;

    width = icon.normalImage.getWidth(null);
    height = icon.normalImage.getHeight(null);
    // E.g. end width 100, right image 10 and icon 16 give closeX 74.
    closeX = right - conf.topButton.normalRightImage.getWidth(null)
        - width;

    this.icon = icon;
  }

  /**
   * The left and top borders report the icon's own width and height.
   */
  public int getBorderLeft() {
    return width;
  }

  public int getBorderTop() {
    return height;
  }

  public ButtonSkin getImages() {
    return icon;
  }

  public int getPreferredWidth() {
    return closeX;
  }

  public int getPreferredHeight() {
    return 2;
  }
}
