/*
 * Settings ComboBoxBase reads once in its constructor to configure a combo box.
 */
package ui.combo;

import java.awt.Rectangle;

import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;

public interface ComboBoxSpec {

	boolean isVisible();

	int getMaximumRowCount();

	Border getBorder();

	boolean isOpaque();

	Rectangle getBounds();

	ComboBoxUI getUi();
}
