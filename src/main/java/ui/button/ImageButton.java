/*
 * Swing button drawn entirely from three skin images: the constructor strips border, fill and
 * focus painting and sizes the button to the normal image, and paintComponent draws the pressed,
 * rollover or normal image at the origin.
 */
package ui.button;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

import skin.parse.ButtonSkin;

@SuppressWarnings("serial")
public class ImageButton extends JButton {

	private ButtonSkin skin;
	private BasicButtonUI buttonUi;

	public ImageButton(ButtonSkin skin) {
		this.skin = skin;
		buttonUi = new BasicButtonUI();

		setUI(buttonUi);
		setPreferredSize(new Dimension(this.skin.normalImage.getWidth(null), this.skin.normalImage.getHeight(null)));

		setContentAreaFilled(false);
		setFocusable(false);
		setBorder(BorderFactory.createEmptyBorder());
		setBorderPainted(false);

		setRolloverEnabled(true);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// Reinstates the stored plain BasicButtonUI after a look-and-feel change.
		setUI(buttonUi);
	}

	@Override
	protected void paintComponent(Graphics gr) {
		super.paintComponent(gr);
		gr = gr.create();

		// Pressed wins over rollover.
		if (getModel().isPressed()) {
			gr.drawImage(skin.pressedImage, 0, 0, null);
		} else if (getModel().isRollover()) {
			gr.drawImage(skin.rolloverImage, 0, 0, null);
		} else {
			gr.drawImage(skin.normalImage, 0, 0, null);
		}

		gr.dispose();
	}
}
