/*
 * Button skin spec that places a close icon at its own image size, 2px from the top. The icon's
 * right edge sits against the left of the top button's right end image. For example, an end width
 * of 200, a right image 10 wide and a 16px icon give x = 200 - 10 - 16 = 174.
 */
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
    closeX = right - conf.topButton.normalRightImage.getWidth(null)
        - width;

    this.icon = icon;
  }

  /**
   * The width and height are the icon's own.
   */
  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public ButtonSkin getImages() {
    return icon;
  }

  public int getX() {
    return closeX;
  }

  public int getY() {
    return 2;
  }
}
