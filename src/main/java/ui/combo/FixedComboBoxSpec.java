/*
 * Combo box settings with fixed visibility, no border and transparency, whose bounds come from
 * skin images: width from an edge image, height from a button image.
 */
package ui.combo;

import java.awt.Rectangle;

import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

import app.model.convert.ModelConverter;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;

public class FixedComboBoxSpec implements ComboBoxSpec {

	private ComboBoxUI ui;
	private Rectangle bounds;
	/**
	 * Used when the five-argument constructor leaves the row count unset.
	 */
	private int rowCount = 20;

	public FixedComboBoxSpec(ComboBoxUI ui, ButtonEdgeSkin edge, ButtonSkin bmp, int x, int y) {
		initBounds(ui, edge, bmp, x, y);
	}

	public FixedComboBoxSpec(BasicComboBoxUI ui, ButtonEdgeSkin edge, ButtonEdgeSkin bmp, int x, int y,
			int rowCount) {
		initBounds(ui, edge, bmp, x, y);
		this.rowCount = rowCount;
	}

	private void initBounds(ComboBoxUI ui, ButtonEdgeSkin edgeSkin, ButtonSkin skin, int x, int y) {
		int edgeWidth = (int) ModelConverter.imageToRectangle(edgeSkin).getWidth();
		int buttonHeight = (int) ModelConverter.imageLocationToRectangle(skin).getHeight();
		// One pixel shorter than the button image, e.g. a 24-pixel button gives a 23-pixel-high
		// box.
		bounds = new Rectangle(x, y, edgeWidth, buttonHeight - 1);

		this.ui = ui;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public int getMaximumRowCount() {
		return rowCount;
	}

	@Override
	public Border getBorder() {
		// A null border leaves the combo box without one.
		return null;
	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public Rectangle getBounds() {
		return bounds;
	}

	@Override
	public ComboBoxUI getUi() {
		return ui;
	}
}
