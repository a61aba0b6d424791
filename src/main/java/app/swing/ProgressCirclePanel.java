/*
 * Transparent panel that paints a circular progress indicator. It draws a foreground disc, a
 * background disc 2 pixels inside it, then a foreground pie slice that grows with progress.
 * setProgress stores the value and repaints.
 */
package app.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class ProgressCirclePanel extends JPanel {

	private double progress = 0.0;
	private Color foreground = Color.BLACK;
	private Color background = Color.WHITE;

	public ProgressCirclePanel() {
		setOpaque(false);
	}

	public ProgressCirclePanel(Color foreground, Color background) {
		setOpaque(false);
		this.foreground = foreground;
		this.background = background;
	}

	/**
	 * A fraction is expected: 0.0 draws no slice and 1.0 a full circle; the value is not clamped.
	 */
	public void setProgress(double progress) {
		this.progress = progress;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		final Graphics2D g2d = (Graphics2D)g;
		final Color gc = g2d.getColor();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2d.setColor(foreground);
		g2d.fillOval(0, 0, getWidth(), getHeight());

		g2d.setColor(background);
		g2d.fillOval(2, 2, getWidth() - 4, getHeight() - 4);

		g2d.setColor(foreground);
		// Angle 90 is twelve o'clock and positive sweeps run counterclockwise; for example
		// progress 0.25 gives a 90-degree slice from the top to the left side.
		g2d.fillArc(3, 3, getWidth() - 6, getHeight() - 6, 90,
			(int) ((double) 360 * progress));

		// Restores the caller's colour, since the same Graphics is shared with later painting.
		g2d.setColor(gc);
	}

}
