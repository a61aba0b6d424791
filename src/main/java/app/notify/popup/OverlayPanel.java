/*
 * Panel that draws a skin image scaled to its size with a variable alpha and holds the
 * notification's HTML panel. animateIn queues two animation groups on the host, in this order: a
 * 375 ms slide from hiddenPosition down to the origin, and a 610 ms alpha flicker. Listeners feed
 * the tweened points and floats back into setLocation and setAlpha.
 */
package app.notify.popup;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import animation.Easing;
import animation.FloatInterpolatorFactory;
import animation.KeyFrameSequence;
import animation.ModifierRunner;
import animation.ModifierQueue;
import animation.AnimationGroup;
import animation.PointInterpolatorFactory;
import animation.PointTween;
import animation.Tween2;
import clock.SystemClock;
import sound.SoundSink;

public class OverlayPanel extends JPanel {

	/**
	 * Image alpha from 0 to 1; it starts at 0, so the image is invisible until the fade sets it.
	 */
	private float alpha = 0;
	private BufferedImage image;
	private SystemClock clock;
	private ModifierRunner host;
	Point hiddenPosition;
	private Point shownPosition;
	SoundSink notifier;

	OverlayPanel(BufferedImage image, Dimension size, SoundSink notifier, ModifierRunner host) {
		this.image = image;
		this.notifier = notifier;
		this.host = host;
		this.setBounds(new Rectangle(size));
		int panelHeight = (int) size.getHeight();
		// The hidden spot is exactly one panel height above the top, e.g. a 120-high panel starts
		// at (0, -120).
		hiddenPosition = new Point(0, -panelHeight);
		shownPosition = new Point(0,0);
		clock = new SystemClock();
	}

	public void setAlpha(float alpha) {
		assert alpha>=0 && alpha<=1;
		this.alpha = alpha;
		this.repaint();
	}

	public void animateIn() {
		ModifierQueue queue = new ModifierQueue();
		queue.add(slideAnimation());
		queue.add(fadeAnimation());
		host.add(queue);
	}

	public void hideOverlay() {
		this.setVisible(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawing on a copy of the Graphics keeps the alpha composite from affecting other
		// painting.
		Graphics2D g2 = (Graphics2D) g.create();
		if(image!=null) {
			try {
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
				g2.drawImage(image, 0, 0
						, this.getWidth(), this.getHeight(), 0, 0, image.getWidth(), image.getHeight(), null);
			}
			finally {
				g2.dispose();
			}
		}
	}

	private AnimationGroup slideAnimation() {
		AnimationGroup g = new AnimationGroup(new ShowOverlayTask(this));
		KeyFrameSequence seq = new KeyFrameSequence(new PointInterpolatorFactory());
		seq.addKeyFrame(0, hiddenPosition);
		seq.addKeyFrame(1, shownPosition, Easing.QUADRATIC_OUT);
		g.addEntry(new PointTween(clock, seq, shownPosition, 375L), new MovePositionListener(this));
		return g;
	}

	private AnimationGroup fadeAnimation() {
		AnimationGroup g = new AnimationGroup(new NotifyTask(this));
		KeyFrameSequence seq = new KeyFrameSequence(new FloatInterpolatorFactory());
		//flash on/off
		seq.addKeyFrame(0, (float)1);
		seq.addKeyFrame(0.20f, (float)0);
		seq.addKeyFrame(0.23f, (float)1);
		seq.addKeyFrame(0.25f, (float)0);
		seq.addKeyFrame(0.27f, (float)1);
		seq.addKeyFrame(1, (float)0);
		g.addEntry(new Tween2(clock, seq, (float)1, 610L), new AlphaListener(this));
		return g;
	}

}
