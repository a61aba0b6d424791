/*
 * Paints a button that implements TiledButtonState: update picks a style from the model state,
 * draws its left, center and right image tiles across the full bounds, then lets
 * BasicButtonUI.paint lay out the text, which comes back through paintText. Text gets an optional
 * one-pixel outline in the button's stroke color under the fill-colored text, and both images and
 * text fade when the button is disabled and asks to be dimmed.
 */
package ui.button;

import app.swing.ImagePainter;
import app.text.layout.BoxRect;
import app.text.layout.ButtonStyle;
import app.text.layout.ImageElement;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class TiledButtonUI extends BasicButtonUI {

	@Override
	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);

		// Pressed text is drawn one pixel right and down; BasicButtonUI applies this offset only
		// through paintButtonPressed.
		setDefaultTextShiftOffset(1);
	}

	void setDefaultTextShiftOffset(int defaultTextShiftOffset) {
		this.defaultTextShiftOffset = defaultTextShiftOffset;
	}

	@Override
	public void update(Graphics g, JComponent c) {
		AbstractButton button = (AbstractButton) c;
		TiledButtonState state = (TiledButtonState) c;

		ButtonStyle style = selectStyle(button, state);
		// Disabled buttons that ask to be dimmed draw their tiles at 80% opacity.
		float alpha = isDimmed(button, state) ? 0.8F : 1.0F;

		BoxRect box = new BoxRect(0, 0, c.getWidth(), c.getHeight());
		ImageElement left = style.getLeftElement(box, alpha);
		ImageElement center = style.getCenterElement(box, alpha);
		ImageElement right = style.getRightElement(box, alpha);

		ImagePainter.paintState((Graphics2D) g, c, left, center, right);

		// Runs after the tiles so the text lands on top; no background fill is done here.
		paint(g, c);
	}

	private boolean isDimmed(AbstractButton button, TiledButtonState state) {
		return !button.getModel().isEnabled() && state.isDimWhenDisabled();
	}

	private ButtonStyle selectStyle(AbstractButton button, TiledButtonState state) {
		ButtonModel model = button.getModel();

		// Pressed outranks selected, which outranks rollover.
		if (model.isPressed()) {
			return state.getStyle(ButtonState.PRESSED);
		} else if (model.isSelected()) {
			return state.getStyle(ButtonState.SELECTED);
		} else if (model.isRollover()) {
			return state.getStyle(ButtonState.ROLLOVER);
		} else {
			return state.getStyle(ButtonState.NORMAL);
		}
	}

	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		// Only switches on the text shift; no pressed background is painted because the tiles
		// already show the pressed style.
		setTextShiftOffset();
	}

	@Override
	protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
		Graphics2D g2d = null;

		try {
			g2d = (Graphics2D) g.create();
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

			AbstractButton button = (AbstractButton) c;
			TiledButtonState state = (TiledButtonState) c;

			if (state.hasCustomColor()) {
				// outline: the text drawn at the four diagonal offsets
				Color stroke = dimColor(button, state, state.getTextColor());
				// Starting at (-1,-1), the translations then visit (+1,-1), (+1,+1) and (-1,+1)
				// relative to textRect.
				Rectangle r = new Rectangle(textRect.x - 1, textRect.y - 1, textRect.width, textRect.height);
				drawLabel(button, g2d, r, text, stroke);
				r.translate(2, 0);
				drawLabel(button, g2d, r, text, stroke);
				r.translate(0, 2);
				drawLabel(button, g2d, r, text, stroke);
				r.translate(-2, 0);
				drawLabel(button, g2d, r, text, stroke);
			}

			Color fill = dimColor(button, state, button.getForeground());
			drawLabel(button, g2d, textRect, text, fill);
		} finally {
			if (g2d != null) {
				g2d.dispose();
			}
		}
	}

	private void drawLabel(AbstractButton button, Graphics g, Rectangle textRect, String text, Color color) {
		FontMetrics fm = g.getFontMetrics(button.getFont());
		int mnemonicIndex = button.getDisplayedMnemonicIndex();

		g.setColor(color);

		int startX = textRect.x + getTextShiftOffset();
		// Text is drawn from a baseline, so the ascent moves the top of textRect down to it.
		int startY = textRect.y + fm.getAscent() + getTextShiftOffset();

		BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, startX, startY);
	}

	private Color dimColor(AbstractButton button, TiledButtonState state, Color color) {
		if (!button.getModel().isEnabled() && state.isDimWhenDisabled()) {
			// Alpha 178 of 255 is about 70% opacity, slightly fainter than the tiles' 80%.
			return new Color(color.getRed(), color.getGreen(), color.getBlue(), 178);

		} else {
			return color;
		}
	}
}
