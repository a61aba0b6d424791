/*
 * Scroll bar UI that uses buttons supplied from outside, a dark track colour or a stretched track
 * image, and a thumb painted from a three-slot layout plus a centred skin. For vertical bars the
 * skin's width sets the preferred width and the minimum thumb width, with 14 pixels as their
 * height.
 */
package app.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

import app.text.layout.BoxRect;
import app.text.layout.ImageElement;
import app.text.layout.Position;
import app.text.layout.ThreeSlotLayout;

public class SkinnedScrollBarUI extends BasicScrollBarUI {

	private static final Color TRACK_COLOR = new Color(51, 51, 51);

	private ThreeSlotLayout painter;
	private ImageElement skin;
	private Image trackImage;
	private JButton decreaseButton;
	private JButton increaseButton;

	public SkinnedScrollBarUI(
		ThreeSlotLayout layout,
		ImageElement skin, Image trackImage, JButton decreaseButton, JButton increaseButton)
	{
		painter = layout;
		this.skin = skin;
		this.trackImage = trackImage;
		this.decreaseButton = decreaseButton;
		this.increaseButton = increaseButton;
	}

	protected void configureScrollBarColors() {
		super.configureScrollBarColors();
		// Both track colours are the same dark grey, so the track looks the same whether
		// highlighted or not.
		trackColor = TRACK_COLOR;
		trackHighlightColor = TRACK_COLOR;
	}

	protected Dimension getMinimumThumbSize() {
		if (scrollbar.getOrientation() == VERTICAL)
			return new Dimension((int)skin.getWidth(), 14);
		else
			return super.getMinimumThumbSize();
	}

	public Dimension getPreferredSize(JComponent c) {
		if (scrollbar.getOrientation() == VERTICAL)
			return new Dimension((int)skin.getWidth(), 14);
		else
			return super.getPreferredSize(c);
	}

	/**
	 * The same stored button is returned on every call, whatever the orientation.
	 */
	protected JButton createDecreaseButton(int orientation) {
		return decreaseButton;
	}

	protected JButton createIncreaseButton(int orientation) {
		return increaseButton;
	}

	protected void paintTrack(
		Graphics g,
		JComponent c, Rectangle trackBounds)
	{
		// With a track image it is stretched to the full track bounds.
		if (trackImage == null)
			super.paintTrack(g, c, trackBounds);
		else
			g.drawImage(trackImage, trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height, null);
	}

	protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
		// Nothing is drawn for an empty thumb rectangle or a disabled bar.
		if (r.isEmpty() || !scrollbar.isEnabled()) return;

		BoxRect box = new BoxRect(r.x, r.y, r.width, r.height);
		// The layout places the left, centre and right pieces in the thumb box; the left and right
		// pieces are drawn at natural size.
		ImageElement skin1 = painter.layoutLeft(box);
		ImageElement skin2 = painter.layoutCenter(box);
		ImageElement skin3 = painter.layoutRight(box);
		ImageElement skin4 = thumbSkinAt(box);
		Graphics2D g2d = (Graphics2D)g;
		g2d.drawImage(skin1.getImage(),
			skin1.getPosition().getRoundedX(), skin1.getPosition().getRoundedY(), c);
		Image centerImage = skin2.getImage();
		// The centre piece's whole source image is scaled into a destination from its rounded
		// position to that position plus the element's getX and getY values.
		g2d.drawImage(centerImage,
			skin2.getPosition().getRoundedX(), skin2.getPosition().getRoundedY(),
			(int)(skin2.getPosition().getRoundedX() + skin2.getX()), (int)(skin2.getPosition().getRoundedY() + skin2.getY()),
			0, 0, centerImage.getWidth(c), centerImage.getHeight(c), c);
		g2d.drawImage(skin3.getImage(),
			skin3.getPosition().getRoundedX(), skin3.getPosition().getRoundedY(), c);
		// The centred skin is drawn last, after the three layout pieces.
		g2d.drawImage(skin4.getImage(),
			skin4.getPosition().getRoundedX(), skin4.getPosition().getRoundedY(), c);
	}

	private ImageElement thumbSkinAt(BoxRect box) {
		final int x = box.getX();
		// Centres the skin vertically in the box and aligns it to the box's left edge; e.g. box y
		// 100, height 40 and skin height 10 give 100 + 20 - 5 = 115.
		final int y = (int) (box.getY() + box.getHeight() / 2 - (skin.getHeight() / 2.0F));
		final Position position = new Position(x, y);
		return skin.withPosition(position);
	}

}
