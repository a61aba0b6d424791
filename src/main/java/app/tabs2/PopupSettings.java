/*
 * Combo box spec with fixed values: not visible, at most 20 rows, no border, not opaque and empty
 * bounds. getUi returns the TabComboUI given at construction.
 */
package app.tabs2;

import app.combo.TabComboUI;

import java.awt.Rectangle;

import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;

import ui.combo.ComboBoxSpec;

public class PopupSettings implements ComboBoxSpec {

  private ComboBoxUI ui;

  public PopupSettings(TabComboUI ui) {
    this.ui = ui;
  }

  @Override
  public boolean isVisible() {
    return false;
  }

  @Override
  public int getMaximumRowCount() {
    return 20;
  }

  @Override
  public Border getBorder() {
    return null;
  }

  @Override
  public boolean isOpaque() {
    return false;
  }

  @Override
  public Rectangle getBounds() {
    return new Rectangle(0, 0, 0, 0);
  }

  @Override
  public ComboBoxUI getUi() {
    return ui;
  }
}
