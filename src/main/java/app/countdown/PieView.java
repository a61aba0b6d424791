/*
 * Draws a pie inside a ring: a foreground disc, a background disc inset 2 px, then each colored
 * slice inset 3 px, leaving a rim. setSlices replaces the SliceList and asks for a repaint.
 */
package app.countdown;

import app.text.layout.GraphicsUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public class PieView extends JComponent {

	private Color foregroundColor;
	private final Color backgroundColor;
	private SliceList slices = new SliceList();

	public static ColoredValue sliceOf(double value) {
		return new ColoredValue(value, null);
	}

	public PieView(Color background, Color foreground) {
		super();
		setOpaque(false);
		backgroundColor = background;
		foregroundColor = foreground;
	}

	public void setSlices(ColoredValue ... args) {
		slices = new SliceList(args);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = null;
		try {
			g2d = (Graphics2D) g.create();
			GraphicsUtils.applyQualityHints(g2d);
			GraphicsUtils.applyAntialiasing(g2d);
			g2d.setColor(foregroundColor);
			g2d.fillOval(0, 0, getWidth(), getHeight());
			g2d.setColor(backgroundColor);
			g2d.fillOval(2, 2, getWidth() - 4, getHeight() - 4);
			for (PieSlice slice : (Iterable<PieSlice>) this.slices.getSlices()) {
				// Slices without a color are skipped, so their share shows the background disc.
				if (!slice.isNoColor()) {
					g2d.setColor(slice.getColor());
					g2d.fillArc(3, 3,
							getWidth() - 6, getHeight() - 6,
							slice.getStartAngle(), slice.getSweepAngle());
				}
			}
		} finally {
			if (g2d != null) {
				g2d.dispose();
			}
		}
	}
}
