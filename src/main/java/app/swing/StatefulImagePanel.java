package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.swing.JComponent;

import app.text.layout.GraphicsUtils;
import util.Checks;

/**
 * Component that draws one image chosen from a map by its current state key. setState accepts only
 * keys present in the map, then switches the key and repaints.
 */
public class StatefulImagePanel extends JComponent {

	private Object state;
	private Map statusImages;

	/**
	 * The initial state is not checked against the map; an absent key makes currentImage return
	 * null.
	 */
	public StatefulImagePanel(Map statusImages, Object state) {
		this.statusImages = statusImages;
		this.state = state;
	}

	protected void paintComponent(Graphics g) {
		GraphicsUtils.applyQualityHints((Graphics2D)g);
		g.drawImage(currentImage(), 0, 0, this);
	}

	private BufferedImage currentImage() {
		// Map values must be BufferedImage instances, or this cast throws ClassCastException.
		return (BufferedImage) statusImages.get(state);
	}

	public void setState(Object o) {
		// The key must exist in the map before state is changed or a repaint is requested.
		Checks.require(
			statusImages.containsKey(o),
			"State: " + o + ". No such state existes. Should be <T> from the statusImages Map."
			);
		this.state = o;
		repaint();
	}

}
