package app.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Slider UI that paints the thumb as one image at the thumb rectangle's top-left corner and sizes
 * the thumb to match that image.
 */
public class SkinnedSliderUI extends BasicSliderUI {

	private Image image;

	public SkinnedSliderUI(JSlider s, Image image) {
		super(s);
		this.image = image;
	}

	public void paintThumb(Graphics g) {
		Rectangle b = thumbRect;
		g.drawImage(image, b.x, b.y, null);
	}

	protected Dimension getThumbSize() {
		// A null image gives a zero-size thumb; Image.getWidth returns -1 while an image's size is
		// not yet known.
		if (image == null)
			return new Dimension(0, 0);
		return new Dimension(image.getWidth(null), image.getHeight(null));
	}

	/**
	 * Left empty so no focus indicator is drawn around the slider.
	 */
	public void paintFocus(Graphics g) {
		//Override no-op default
	}

}
