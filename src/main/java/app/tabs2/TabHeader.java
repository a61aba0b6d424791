/*
 * Tab header panel with a TabLabel on the left and, when the tab action is a CloseableTab, an
 * ImageButton on the right. The button's CloseListener notifies the removed-tab listener and
 * closes the tab. Widths come from the width given at construction. availableWidth removes a fixed
 * margin, which is larger for tabs without a close button, and the label's text width also removes
 * padding and the close icon's width. The label holds two prebuilt texts that differ only in
 * colour; showSelected and showDeselected switch between them. runAction runs the tab action,
 * which TabChangeListener calls when the tab becomes selected.
 */
package app.tabs2;

import app.model.convert.ModelConverter;
import app.text.layout.StyledText;
import app.util.Preconditions;
import skin.parse.ButtonSkin;
import skin.parse.TextSkin;
import ui.button.ImageButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

/**
 * Tab header with a title label and, for closable tabs, a close button.
 */
public class TabHeader extends JPanel implements UIResource {

  private String title;
  private TabLabel label;
  private Component content;
  private ActionCallback tabAction;
  private int availableWidth;
  private int iconWidth;

  private ImageButton closeButton;
  private ActionListener closeListener;
  TabRemovedListener listener;

  public TabHeader(ModelConverter conv, String title, int width,
      Component content, ActionCallback tabAction, TextSkin textSkin,
      ButtonSkin closeSkin, Color selectedBgColor) {
    super(new BorderLayout(0, 0));

    Preconditions.checkNotNull(conv);
    Preconditions.checkNotNull(textSkin);
    // A closable tab also needs a close skin, because both its icon width and its button come from
    // that skin.
    Preconditions.checkNotNull(tabAction);

    if (tabAction instanceof CloseableTab && closeSkin == null)
      throw new IllegalArgumentException(
          "CloseButtonConf cannot be null if tab is closable");

    this.title = title;
    this.tabAction = tabAction;
    this.content = content;
    // Tabs without a close skin have an icon width of 0.
    iconWidth = closeSkin != null ? closeSkin.normalImage.getWidth(null) : 0;

    setOpaque(false);

    // With width 150 and a 16px close icon, a closable tab gets availableWidth 131 and label width
    // 131-18-16 = 97. A non-closable tab gets 125 and 107.
    availableWidth = width - 19;

    if (!isClosable()) {
      availableWidth -= 6;
    }

    // the amount allowed by TabLabel for the text
    width = availableWidth - 18;

    if (isClosable()) {
      width -= iconWidth;
    }

    // The normal text uses the skin's colour and the selected text uses selectedBgColor.
    StyledText normalText = conv.buildColoredTextAt(getBounds(),
        textSkin, title, textSkin.color);
    StyledText selectedText = conv.buildColoredTextAt(getBounds(),
        textSkin, title, selectedBgColor);

    label = new TabLabel(normalText, selectedText, width);

    add(label, BorderLayout.LINE_START);
    // Empty space of 3px below and to the right of the title.
    label.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 3));

    if (isClosable()) {
      closeButton = new ImageButton(closeSkin);
      closeListener = new CloseListener(this, tabAction);
      closeButton.addActionListener(closeListener);

      add(closeButton, BorderLayout.LINE_END);
    }

    setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
  }

  public void setListener(TabRemovedListener listener) {
    this.listener = listener;
  }

  public boolean isClosable() {
    return tabAction instanceof CloseableTab;
  }

  public String getTitle() {
    // Returns the label's text as built by the converter, while toString returns the raw title.
    return label.getText();
  }

  public int getAvailableWidth() {
    return availableWidth;
  }

  public Component getContent() {
    return content;
  }

  public ActionCallback getTabAction() {
    return tabAction;
  }

  public void runAction() {
    tabAction.onAction();
  }

  public void showSelected() {
    label.setSelected(true);
  }

  public void showDeselected() {
    label.setSelected(false);
  }

  public void clickClose() {
    // Does nothing for tabs that cannot be closed. Otherwise it clicks the button, so the same
    // CloseListener path runs as for a user click.
    if (isClosable() && closeButton != null) {
      closeButton.doClick();
    }
  }

  public String toString() {
    return title;
  }

  public int getIconWidth() {
    return iconWidth;
  }

  public int getTabWidth() {
    int width = getAvailableWidth();

    if (isClosable()) {
      // Subtracts iconWidth - 2: availableWidth 131 and a 16px icon give 131 - 14 = 117.
      width -= getIconWidth() - 2;
    }

    return width;
  }
}
