/*
 * Scroll bar that installs one SkinnedScrollBarUI built from the given layout, skin, track image
 * and buttons, with a unit increment of 17 pixels.
 */
package app.swing;

import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JScrollBar;

import app.text.layout.ImageElement;
import app.text.layout.ThreeSlotLayout;

public class SkinnedScrollBar extends JScrollBar {

	private SkinnedScrollBarUI ui;

	public SkinnedScrollBar(
		ThreeSlotLayout layout, ImageElement skin, Image trackImage,
		JButton decreaseButton, JButton increaseButton)
	{
		ui = new SkinnedScrollBarUI(layout, skin, trackImage, decreaseButton, increaseButton);
		setUI(ui);
		setUnitIncrement(17);
	}

	@Override
	public void updateUI() {
		// The JScrollBar constructor calls this before ui is assigned, so the constructor sets the
		// UI again; later look-and-feel updates reinstall the same skin.
		setUI(ui);
	}

}
