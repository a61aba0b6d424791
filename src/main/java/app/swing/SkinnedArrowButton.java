/*
 * Arrow button with a fixed 13x13 preferred size that draws one of two images, the pressed one
 * while its model is pressed or selected. If either image is null it falls back to
 * BasicArrowButton painting. In that case paintTriangle draws a small arrow with colours read from
 * UIManager at construction.
 */
package app.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ButtonModel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

public class SkinnedArrowButton extends BasicArrowButton {
	
	/**
	 * These colours are read once from UIManager, so later look-and-feel changes do not reach
	 * them.
	 */
	private Color color;
	private Color shadowColor;
	private Color highlightColor;
	private Color borderColor;
	private Image pressedImage;
	private Image normalImage; 
	
	public SkinnedArrowButton(int value, Image normal, Image pressed) {
		super(value);
		normalImage = normal;
		pressedImage = pressed;
		color = UIManager.getColor("controlDkShadow");
		shadowColor = UIManager.getColor("controlShadow");
		highlightColor = UIManager.getColor("controlLtHighlight");
		borderColor = UIManager.getColor("controlShadow");
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(13, 13);
	}

	@Override
	public void paint(Graphics g) {
		// Both images are needed for the skinned path; with either one missing the standard arrow
		// is painted.
		if (normalImage == null || pressedImage == null) {
			super.paint(g);
		} else
			g.drawImage(currentImage(), 0, 0, null);
	}

	@Override
	public void paintTriangle(Graphics g, int x, int y, int size,
			int direction, boolean isEnabled) {
		Color oldColor = g.getColor();
		int mid, i, j;

		j = 0;
		// Centre fixed at 6 to fit the 13-pixel size; north and south ignore the size argument.
		mid = 6;

		if (isEnabled)
			g.setColor(color);
		else
			g.setColor(color.darker());

		switch (direction) {
		case NORTH:
			// North: a black outline of five rows widening down from y 3, then four fill rows
			// starting one pixel lower over it, the top two in the main colour and the lower two
			// in the shadow colour, leaving a black edge.
			for (i = 0; i < 5; i++) {
				// Replaces the colour set before the switch, so the outline is black even when
				// disabled.
				g.setColor(Color.BLACK);
				g.drawLine(mid - i, i + 3, mid + i, i + 3);
			}
			for (i = 0; i < 4; i++) {
				if (i >= 2) {
					g.setColor(shadowColor);
				} else {
					g.setColor(color);
				}
				if (!isEnabled) {
					g.setColor(g.getColor().darker());
				}
				g.drawLine(mid - i, i + 4, mid + i, i + 4);
			}

			break;
		case SOUTH:
			// South: black rows from 9 pixels wide at y 4 narrowing to 1 at y 8, then fill rows
			// from 7 wide at y 4 to 1 at y 7; the top two fill rows (i 0 and 1) use the shadow
			// colour.
			for (i = 4; i >= 0; i--) {
				g.setColor(Color.BLACK);
				g.drawLine(mid - (4 - i), i + 4, mid + (4 - i), i + 4);
			}
			for (i = 3; i >= 0; i--) {
				if (i <= 1) {
					g.setColor(shadowColor);
				} else {
					g.setColor(color);
				}
				if (!isEnabled) {
					g.setColor(g.getColor().darker());
				}
				g.drawLine(mid - (3 - i), i + 4, mid + (3 - i), i + 4);
			}

			break;
		case WEST:
			// West: vertical columns growing one pixel taller on each side per step from x 0, so
			// the apex points left, in the colour chosen before the switch.
			for (i = 0; i < size; i++) {
				g.drawLine(j, mid - i, j, mid + i);
				j++;
			}
			if (!isEnabled) {
				g.setColor(highlightColor);
				g.drawLine(j, mid - i + 2, j, mid + i);
			}
			break;
		case EAST:
			if (!isEnabled) {
				// Disabled east arrow: a highlight copy is drawn one pixel down and right, then
				// the arrow in the border colour over it, giving an etched look.
				g.translate(1, 1);
				g.setColor(highlightColor);
				for (i = size - 1; i >= 0; i--) {
					g.drawLine(j, mid - i, j, mid + i);
					j++;
				}
				g.translate(-1, -1);
				g.setColor(borderColor);
			}

			j = 0;
			for (i = size - 1; i >= 0; i--) {
				g.drawLine(j, mid - i, j, mid + i);
				j++;
			}

			break;
		}
		g.setColor(oldColor);
	}

	private Image currentImage() {
		ButtonModel model = getModel();
		// Selected counts as pressed, so a selected model keeps the pressed image.
		if (model.isPressed() || model.isSelected())
			return pressedImage;
		return normalImage;
	}

}
