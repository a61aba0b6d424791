/*
 * Slider with no border whose SkinnedSliderUI draws the skin's image as the thumb.
 */
package app.swing;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import app.text.layout.ImageElement;

public class SkinnedSlider extends JSlider {

	private SkinnedSliderUI ui;

	public SkinnedSlider(int verticalOrHorizontal, ImageElement skin) {
		super(verticalOrHorizontal);
		ui = new SkinnedSliderUI(this, skin.getImage());
		setUI(ui);
		setBorder(BorderFactory.createEmptyBorder());
	}

	@Override
	public void updateUI() {
		// The superclass constructor calls this before ui is assigned, so the constructor installs
		// the UI afterwards; label UIs are then refreshed as JSlider does.
		setUI(ui);
		updateLabelUIs();
	}

}
