/*
 * Basic menu delegate for ThemedMenu. It adds a hover listener that keeps the model's rollover
 * flag current, and paints the background from the menu's style for its state. The pressed style
 * wins when the menu is selected or pressed, then the rollover style, then the normal one. The
 * style's left, centre and right elements are computed for the full item bounds and painted by
 * ImagePainter.paintState, followed by the menu's text image layer.
 */
package app.menu3;

import app.swing.ImagePainter;
import app.text.layout.BoxRect;
import app.text.layout.ButtonStyle;
import app.text.layout.ImageElement;
import ui.button.TiledButtonState;
import ui.button.ButtonState;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseListener;

import javax.swing.ButtonModel;
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * Menu UI that paints the background of a ThemedMenu from the button
 * style matching its current state.
 */

public class ThemedMenuUI extends BasicMenuUI {

  private MouseListener hoverListener;

  /**
   * @see javax.swing.plaf.basic.BasicMenuUI#installListeners()
   */
  protected void installListeners() {
    super.installListeners();
    // One instance is kept so that uninstallListeners can remove the same listener it added.
    hoverListener = new RolloverHoverListener();
    menuItem.addMouseListener(hoverListener);
  }

  @Override
  protected void uninstallListeners() {
    super.uninstallListeners();
    menuItem.removeMouseListener(hoverListener);
  }

  @Override
  protected void paintBackground(Graphics g, JMenuItem menuItem,
      Color bgColor) {

    // Paints on a copy of the Graphics, disposed at the end, so the painters' changes do not reach
    // the caller's Graphics.
    Graphics2D g2 = (Graphics2D) g.create();
    super.paintBackground(g2, menuItem, bgColor);

    // Only ThemedMenu items are supported; any other item makes this cast throw
    // ClassCastException.
    ThemedMenu menu = (ThemedMenu) menuItem;

    ButtonStyle style = pickStyle(menuItem, menu);
    BoxRect bounds = new BoxRect(0, 0, menuItem.getWidth(),
        menuItem.getHeight());

    // All three elements are computed at scale 1.0 over the box from (0, 0) to the item's width
    // and height.
    ImageElement normal = style.getLeftElement(bounds, 1.0f);
    ImageElement pressed = style.getCenterElement(bounds, 1.0f);
    ImageElement rollover = style.getRightElement(bounds, 1.0f);

    ImagePainter.paintState(g2, menuItem, normal, pressed, rollover);

    ImageElement textStyle = menu.getTextStyle();
    ImagePainter.paintLayer(g2, menuItem, textStyle);

    g2.dispose();
  }

  private ButtonStyle pickStyle(JMenuItem menuItem,
      TiledButtonState conf) {
    ButtonModel model = menuItem.getModel();

    // Checked first, so an open menu shows the pressed style even while the mouse only hovers over
    // it.
    if (model.isSelected()) {
      return conf.getStyle(ButtonState.PRESSED);

    } else if (model.isPressed()) {
      return conf.getStyle(ButtonState.PRESSED);

    } else if (model.isRollover()) {
      return conf.getStyle(ButtonState.ROLLOVER);

    } else {
      return conf.getStyle(ButtonState.NORMAL);
    }
  }
}
