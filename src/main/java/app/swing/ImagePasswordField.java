/*
 * Password field with no border or opaque background that draws a fixed image behind the normal
 * field painting. The pressed flag selects the text antialiasing mode handed to GraphicsUtils on
 * the next paint.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;

import app.text.layout.GraphicsUtils;

public class ImagePasswordField extends JPasswordField {

	private Image image;
	private boolean pressed;

	public ImagePasswordField(Image image) {
		this.image = image;
		setBorder(BorderFactory.createEmptyBorder());
		setOpaque(false);
	}

	protected void paintComponent(Graphics g) {
		GraphicsUtils.applyQualityHints((Graphics2D)g);
		GraphicsUtils.applyTextAntialiasing((Graphics2D)g, pressed);
		// The image is drawn first at the origin and the field paints on top; because the field is
		// not opaque, super does not fill over it.
		g.drawImage(image, 0, 0, null);
		super.paintComponent(g);
	}

	public void setPressed(boolean b) {
		// No repaint is requested, so the new mode shows on the next paint.
		pressed = b;
	}

}
