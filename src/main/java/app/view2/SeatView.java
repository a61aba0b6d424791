/*
 * Shows a single dealer-button image that moves to the position of the button skin chosen by
 * index, and hides it on request. The image is created hidden at the first skin's position.
 */
package app.view2;

import java.awt.Rectangle;
import java.util.List;

import javax.swing.JPanel;

import soldatec.SoldaTec;
import skin.parse.ImageSkin;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;

public class SeatView extends ImagePanel implements SeatTarget {
	private final JPanel dealerPanel;
	private final List dealerButtons;

	public SeatView(final ComponentFactory factory, final SoldaTec soldaTec) {
		super(factory);
		
		final ImageSkin background = soldaTec.background;
		final Rectangle rectangle = new Rectangle(soldaTec.getX(), soldaTec.getY(),
				background.image.getWidth(),
				background.image.getHeight()
		);
		
		this.dealerButtons = soldaTec.dealerButtons;
		
		// The skin list must not be empty, since its first entry supplies the image and the
		// starting position.
		final ImageSkin button = (ImageSkin)dealerButtons.get(0); 
		this.dealerPanel = factory.createImageAt(button, button.position);
		this.dealerPanel.setVisible(false);
		this.add(this.dealerPanel);
		
		this.setBounds(rectangle);
		this.setOpaque(false);
		this.setVisible(true);
	}

	@Override
	public void showSeat(final int index) {
		// The index must lie within the skin list. Only the location changes here; the image stays
		// the first skin's image.
		final ImageSkin button = (ImageSkin)this.dealerButtons.get(index);
		this.dealerPanel.setLocation(button.position);
		this.dealerPanel.setVisible(true);
	}

	@Override
	public void hideSeat() {
		this.dealerPanel.setVisible(false);
	}
}
