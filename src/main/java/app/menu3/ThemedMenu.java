/*
 * Swing menu whose look comes from three button styles, picked by state through getStyle, plus an
 * image layer for the text. ThemedMenuUI reads both when it paints the background. The constructor
 * takes the text, font and colour from an optional StyledText. Items built through addItem or
 * createItem copy the menu's font, colours and an empty border, take their width from the menu's
 * preferred width and can swap icons on hover. updateUI uses a UI registered under the menu's
 * class ID when one exists, and otherwise a new ThemedMenuUI.
 */
package app.menu3;

import app.text.layout.ButtonStyle;
import app.text.layout.ImageElement;
import app.text.layout.StyledText;
import ui.button.TiledButtonState;
import ui.button.ButtonState;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class ThemedMenu extends JMenu implements TiledButtonState {

  private ButtonStyle normalStyle;
  private ButtonStyle pressedStyle;
  private ButtonStyle rolloverStyle;

  private ImageElement textStyle;

  public ThemedMenu(ButtonStyle normalStyle, ButtonStyle pressedStyle,
      ButtonStyle rolloverStyle, StyledText text, ImageElement textStyle) {
    this.normalStyle = normalStyle;
    this.pressedStyle = pressedStyle;
    this.rolloverStyle = rolloverStyle;

    this.textStyle = textStyle;

    // Without a StyledText the menu keeps its default text, font and foreground.
    if (text != null) {
      setText(text.getText());
      setFont(text.getStyle().getFont().getFont());
      setForeground(text.getFillColor());
    }

    // Rollover tracking lets the UI pick the rollover style. Non-opaque lets what lies behind show
    // through the themed background.
    setRolloverEnabled(true);
    setOpaque(false);
  }

  /**
   * Fixed answers for TiledButtonState: no custom text colour, and no dimming when disabled.
   */
  public boolean hasCustomColor() {
    return false;
  }

  public Color getTextColor() {
    return null;
  }

  public ButtonStyle getStyle(ButtonState state) {
    // Any state other than PRESSED or ROLLOVER falls back to the normal style.
    switch (state) {
    case PRESSED:
      return pressedStyle;

    case ROLLOVER:
      return rolloverStyle;

    default:
      return normalStyle;
    }
  }

  public boolean isDimWhenDisabled() {
    return false;
  }

  public void addItem(String text, Icon basicIcon, Icon rolloverIcon,
      AbstractAction action) {

    add(createItem(text, basicIcon, rolloverIcon, action));
  }

  public JMenuItem createItem(String text, Icon basicIcon, Icon rolloverIcon,
      AbstractAction action) {

    JMenuItem item = createIconItem(text, basicIcon, action);
    // Without a rollover icon the item keeps a single icon and gets no hover listener.
    if (rolloverIcon != null) {
      item.setRolloverIcon(rolloverIcon);
      item.addMouseListener(new IconSwapListener(
          basicIcon, rolloverIcon));
    }

    return item;
  }

  private JMenuItem createIconItem(String text, Icon icon,
      AbstractAction action) {

    JMenuItem item = createPlainItem(text, action);

    // The icon is set before the item is measured, so the item's preferred width below includes
    // it.
    item.setIcon(icon);
    // Copied so the menu's own size is not changed; the item keeps the menu's preferred width, or
    // its own where its text is wider, and its own height, e.g. menu 120x24 and item 80x18 give
    // 120x18, item 140x18 gives 140x18.
    Dimension size = new Dimension(getPreferredSize());
    size.width = Math.max(size.width, item.getPreferredSize().width);
    size.height = item.getPreferredSize().height;
    item.setPreferredSize(size);

    return item;
  }

  private JMenuItem createPlainItem(String text, AbstractAction action) {
    JMenuItem item = new JMenuItem(text);
    item.addActionListener(action);
    styleItem(item);

    return item;
  }

  private void styleItem(JMenuItem item) {
    item.setFont(getFont());
    item.setBackground(getBackground());
    item.setForeground(getForeground());
    // The empty border removes the item's default inset.
    item.setBorder(BorderFactory.createEmptyBorder());
  }

  public void setMenuUI(BasicMenuUI ui) {
    super.setUI(ui);
  }

  public void updateUI() {
    // A UI registered in UIManager under this class ID takes precedence. It must be a BasicMenuUI,
    // or the cast throws.
    if (UIManager.get(getUIClassID()) != null) {
      setMenuUI((BasicMenuUI) UIManager.getUI(this));
    } else {
      setMenuUI(new ThemedMenuUI());
    }
  }

  public BasicMenuUI getMenuUI() {
    return (BasicMenuUI) ui;
  }

  /**
   * Custom key, so a look and feel with no entry for it leaves updateUI using ThemedMenuUI.
   */
  public String getUIClassID() {
    return "JPCMenuUI";
  }

  public ImageElement getTextStyle() {
    return textStyle;
  }

  @Override
  public ButtonUI getUI() {
    // Returns the same delegate as getMenuUI, typed as a ButtonUI.
    return getMenuUI();
  }
}
