/*
 * Tabbed pane UI that draws each tab from three skin slices: a left edge, a tiled center and a
 * right edge. Unselected tabs use the normal images and the selected tab uses the pressed ones.
 * Adjacent tabs overlap by tabOverlap pixels, and a tab's right edge is drawn when its right
 * neighbour is painted, not by the tab itself. Tab widths come from each TabHeader, content and
 * tab-area insets are zero, and no content border is painted. TabLayout places the headers through
 * the accessors here.
 */
package app.combo;

import app.swing.TexturePainter;
import app.tabs2.TabHeader;
import app.tabs2.TabPane;
import skin.parse.ButtonEdgeSkin;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class TabPaneUI extends BasicTabbedPaneUI {

  private int tabOverlap;
  private int tabOffset;
  ButtonEdgeSkin images;

  public TabPaneUI(ButtonEdgeSkin images, int tabOverlap) {
    this.images = images;
    this.tabOverlap = tabOverlap;
    // tabOffset is how far left of a tab its neighbour's right edge begins, e.g. a 12px right
    // image with a 4px overlap gives 8.
    tabOffset = this.images.normalRightImage.getWidth(null) - tabOverlap;
  }

  @Override
  protected LayoutManager createLayoutManager() {
    return new TabLayout(this);
  }

  // gives TabLayout access to the protected tab pane
  JTabbedPane getTabPane() {
    return tabPane;
  }

  // gives TabLayout access to the protected tab bounds
  Rectangle getTabRect(int tabIndex, Rectangle dest) {
    return getTabBounds(tabIndex, dest);
  }

  @Override
  protected Insets getTabAreaInsets(int tabPlacement) {
    return new Insets(0,0,0,0);
  }
  
  @Override
  protected Insets getTabInsets(int tabPlacement, int tabIndex) {
    // Cloned because the basic UI returns its shared tab insets object, and the edits below must
    // not leak into it.
    Insets ins = (Insets)super.getTabInsets(tabPlacement, tabIndex).clone();

    // change the right inset to be as wide as the right image minus the desired tab overlap
    TabHeader renderer = getTabAt(tabIndex);
    ins.right = images.normalRightImage.getWidth(null) - tabOverlap;
    // Closable tabs reserve room for the close icon plus 3px, e.g. 12 - 4 + 16 + 3 = 27 with a
    // 16px icon.
    if (renderer.isClosable()) ins.right += renderer.getIconWidth() + 3;
    ins.top = 4;
    return ins;
  }

  @Override
  protected Insets getContentBorderInsets(int tabPlacement) {
    return new Insets(0,0,0,0);
  }

  @Override
  protected Insets getSelectedTabPadInsets(int tabPlacement) {
    return new Insets(0,0,0,0);
  }

  @Override
  protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
  }

  @Override
  protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect) {
    Rectangle tabBounds = rects[tabIndex];

    // the left neighbour's right edge is drawn over this tab unless that neighbour is the selected one
    int selectedIndex = tabPane.getSelectedIndex();
    // For the selected tab, the neighbour's normal right edge is drawn first and the pressed
    // images are painted over it.
    if (tabIndex == selectedIndex) {
      int leftIndex = tabIndex - 1;
      if (leftIndex >= 0) {
        g.drawImage(images.normalRightImage, tabBounds.x - tabOffset, 0, null);
      }
      paintSelectedTab(g, tabBounds);
    } else {
      // Only the final tab draws its own right edge, since no later tab will draw it.
      boolean isLastTab = (tabIndex + 1) == rects.length;
      paintLastTab(g, tabBounds, isLastTab);
      int leftIndex = tabIndex - 1;
      // When the left neighbour is selected, its pressed right edge from paintSelectedTab is kept
      // and no normal edge is drawn over it.
      if (leftIndex >= 0 && leftIndex != selectedIndex) {
        g.drawImage(images.normalRightImage, tabBounds.x - tabOffset, 0, null);
      }
    }
  }

  /**
   * Paints an unselected tab: the left edge, the tiled middle and, on the last tab only, the right edge.
   */
  private void paintLastTab(Graphics g, Rectangle tabBounds, boolean isLastTab) {
    int x = (int)(tabBounds.getX() + images.normalLeftImage.getWidth(null));
    // The right edge is shifted by tabOverlap into the next tab, e.g. x 100, width 80, left 6,
    // right 12 and overlap 4 give a center from 106 to 172, 66px wide. 172 is exactly where the
    // tab at x 180 draws this edge using tabOffset 8.
    int right = (int)(tabBounds.getX() + tabBounds.getWidth() - images.normalRightImage.getWidth(null)) + tabOverlap;
    int width = right - x;

    if (isLastTab) {
      g.drawImage(images.normalRightImage, right, 0, null);
    }
    g.drawImage(images.normalLeftImage, (int)tabBounds.getX(), 0, null);

    TexturePainter.tileImage(g, images.normalCenter, x, 0, width, images.normalRightImage.getHeight(null));
  }

  private void paintSelectedTab(Graphics g, Rectangle tabBounds) {
    // Uses the same arithmetic as paintLastTab with the pressed images, but the right edge is
    // always drawn here.
    int x = (int)(tabBounds.getX() + images.pressedLeftImage.getWidth(null));
    int right = (int)(tabBounds.getX() + tabBounds.getWidth() - images.pressedRightImage.getWidth(null)) + tabOverlap;
    int width = right - x;

    g.drawImage(images.pressedRightImage, right, 0, null);
    g.drawImage(images.pressedLeftImage, (int)tabBounds.getX(), 0, null);

    TexturePainter.tileImage(g, images.pressedCenter, x, 0, width, images.pressedRightImage.getHeight(null));
  }

  @Override
  protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
    // The header alone sets the width; the font metrics and the insets above are not added.
    return getTabAt(tabIndex).getTabWidth();
  }

  /**
   * Returns the header component of the given tab
   */
  private TabHeader getTabAt(int tabIndex) {
    return (TabHeader)((TabPane)tabPane).getTabComponent(tabIndex);
  }
}
