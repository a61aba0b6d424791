package app.poker.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import app.text.layout.GraphicsUtils;
import app.text.layout.ImageElement;
import app.text.layout.ImageUtils;
import mathutil.MathUtils;
import poker.Card;

/**
 * A view for handling the animation of moving a poker card from one location
 * to another with the option of rotating and resizing it while in motion.
 */
public class CardView extends JComponent
{
/**
 * Creates a new instance of a CardView. By default the card
 * location and size are not set, therefore no card is displayed.
 */
public CardView(DeckImageCache imageProvider)
{
	setDoubleBuffered(true);
	// No layout manager, so the card panel keeps the bounds that updateLayout gives it.
	setLayout(null);
	m_imageProvider = imageProvider;

	// Setup for handling mouse events. Simple set the bounds of the panel
	// to be the card location and size
	m_cardPanel = new JPanel(null);
	m_cardPanel.setOpaque(false);
	// The panel must exist and be added before reset(), because reset calls setScale, whose layout
	// update sets the panel's bounds.
	add(m_cardPanel);

	// note: by default the card is not displayed.
	reset();
}

/**
 * Resets the state of the card e.g. hidden card, full opacity etc.
 * All animation information is reset.
 */
public void reset()
{
	// Rotation and tilt are left as they are. setScale(m_scale) keeps the current scale but
	// re-runs the layout and repaint.
	setCard(Card.HIDDEN);
	setOpacity(1f);
	setScale(m_scale);
	setDarkness(0f);
}

/**
 * Sets the player card for display. By default no card is set i.e. Card.HIDDEN.
 */
public void setCard(Card card)
{
	m_card = card;
	repaint();
}

/**
 * Returns the player card being displayed.
 * @return the card being displayed.
 */
public Card getCard() { return m_card; }

/**
 * Sets the opacity for the card. The actual GUI card is not affected.
 * Note by default the opacity is set to 1.0 (i.e. no transparency).
 * @parm opacity the opacity between [0..1]
 */
public void setOpacity(float opacity)
{
	m_opacity = opacity;
	repaint();
}

/**
 * Set darkness for the card. The actual GUI card is not affected.
 * Note by default the darkness is set to 0.0 (i.e. no shadow).
 * @parm darkness the darkness value between [0..1]
 */
public void setDarkness(float darkness)
{
	// Checked only when assertions are enabled; otherwise any value is stored.
	assert darkness >= 0f && darkness <= 1f;
	m_darkness = darkness;
	repaint();		
}

/**
 * Sets the scale for the card. Note by default the scale is set to 1.0
 * @param scale the scale to apply.
 */
public void setScale(double scale)
{
	m_scale = scale;
	updateLayout();
	repaint();
}

/**
 * Sets the rotation for the card in radians. Note the range is [-infinite..0..+infinite].
 * @param rotation the rotation to apply.
 */
public void setRotation(double rotation)
{
	m_rotation = rotation;
	repaint();
}

/**
 * Tilt narrows the painted card to |cos(tilt)| of its width. Once |tilt| is past a quarter turn,
 * the back image is shown instead of the face.
 */
public void setTilt(double tilt)
{
	// reduce multiple revolutions to less than one, keeping the sign
	double x = Math.abs(tilt) / (2*Math.PI);
	// The result range is (-2π, π): only non-negative values of π and above are wrapped. Example:
	// 5π/2 gives x = 1.25 and c = π/2; 3π/2 gives c = 1.5π, stored as -π/2.
	double c = Math.signum(tilt) * (x - Math.floor(x)) * (2 * Math.PI);
	
	// values of pi and above wrap to the negative side
	m_tilt = c < Math.PI ? c : c - 2*Math.PI;
	
	repaint();
}

/**
 * Returns true if the card was this card.
 * @param the card.
 * @return true if its this card.
 */
public boolean isCard(Card card)
{
	return m_card.equals(card);
}

/**
 * Returns true if the card view contains any of the cards.
 * @param cards the cards.
 * @return true if its any of the cards.
 */
public boolean containsCard(Card[] cards)
{
	// An empty array yields false.
	for(Card card : cards)
	{
		if(isCard(card))
			 return true;
	}
	return false;
}

@Override
protected void paintComponent(Graphics g)
{
	Graphics2D g2 = null;
	try
	{
		// The work is done on a copy, so the hints, alpha and rotation never reach the caller's
		// Graphics; the copy is disposed in the finally block.
		g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
			RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		// The alpha covers everything drawn below, including the darkness tint.
		GraphicsUtils.applyAlpha(g2,m_opacity);

		// Get the uncropped card image
		BufferedImage img = getCardImage(m_card);

		// Apply alpha blending for shadowing
		if(m_darkness > 0f)
			img = ImageUtils.tint(img, Color.BLACK, m_darkness);

		// De-normalized card dimensions
		double width = m_cardSize.width * m_scale;
		double height = m_cardSize.height * m_scale;

		// Card location in the view panel
		double x = m_origin.getX();
		double y = m_origin.getY();

		// Apply rotations
		g2.rotate(m_rotation, getWidth()/2, getHeight()/2);

		// Apply tilt i.e. scaling card down horizontally. The size of the card
		// will go from positive to zero to negative.
		final double w = (width - Math.abs(width * Math.cos(m_tilt)))/2;
		// w is the inset on each side. Example: width 100 and tilt π/3 give cos 0.5, so w = 25 and
		// the drawn width is 50. At a tilt of π/2 the drawn width is 0.
		final Rectangle2D.Double rect = new Rectangle2D.Double(x + w, y, width - 2*w, height);

		// Multiples of a right angle, within MathUtils.approxEquals tolerance, use drawImageAt;
		// any other angle uses fillTexture.
		if(isQuarterTurn(m_rotation))
			ImageUtils.drawImageAt(g2, img, rect);
		else
			ImageUtils.fillTexture(g2, img, rect);
	}
	finally
	{
		// g2 is null only if create() or the cast threw.
		if(g2 != null)
			g2.dispose();
	}
}

/**
 * Places the sprite/card at the specified coordinates. Whereas {@link #setLocation(Point)}
 * simply moves the panel relative to the parent, this method moves the actual card relative
 * to the parent. So this method should be used instead of setLocation. If you need to
 * move the CardView then used {@link #moveTo(Point)}.
 * @param x the x-coordinate for the sprite body top-left the corner.
 * @param y the y-coordinate for the sprite body top-left corner.
 * @see #moveTo(Point)
 */
public void placeAt(int x, int y)
{
	// Note: origin is relative to the CardView top-left corner. The card panel is attached
	// to this. We need a value relative to the parent JComponent. Thus subtract x & y
	// relative to the CardView top-left corner.
	double spriteX = x - m_origin.getX();
	// Example: an origin of (26.5, 11.5) with placeAt(100, 100) gives a sprite location of (73.5,
	// 88.5). The double is kept so that later layout shifts start from the exact value; only the
	// component location is rounded.
	double spriteY = y - m_origin.getY();
	
	m_spriteLocation = new Point2D.Double(spriteX,spriteY);
	super.setLocation((int) Math.round(spriteX), (int) Math.round(spriteY));
}

/**
 * Places the sprite at specified location. This is a convenience
 * method for {@link #placeAt(int,int)} because for animation purposes the GUI
 * code is easier to read/write using Point objects.
 * Note: this method uses {@link #placeAt(int,int)}.
 * @param location the co-ordinate the sprite placed at.
 * @see #placeAt(int,int)
 */
public void moveTo(Point location)
{
	placeAt(location.x,location.y);
}

/**
 * Sign is ignored. Example: π gives 2.0 quarter turns, so true; π/4 gives 0.5, so false.
 */
private boolean isQuarterTurn(double angle)
{
	double quarterTurns = Math.abs(angle) / (Math.PI/2);
	return MathUtils.approxEquals(quarterTurns, Math.round(quarterTurns));
}

/**
 * Returns the full sized image for the player card specified.
 * @param card The player card to return the image for.
 * @return the image for the player card.
 */
private BufferedImage getCardImage(Card card)
{
	BufferedImage img;
	// Every key "card_0".."card_51" and "card_back_big" must be present in the provider's map; an
	// absent key yields null here.
	img = lookupImage(card, "card_").getImage();
	return img;
}

/**
 * Returns the image for the player card specified
 * @param card the card for which the image is returned
 * @param imageKey to uniquely identify the cards e.g small card or cards
 * @return the requested image of the card
 */
private ImageElement lookupImage(Card card, String imageKey)
{
	// Get the card image taking into card if the card is visible or not
	// if it is not visible then only the back card is shown
	if(!card.isVisible() || Math.abs(m_tilt) > Math.PI/2)
		return (ImageElement) getImages().get("card_back_big");

	// Each card is associated to a specific card image, found by the
	// image key followed by an index between [0..51].
	int rank = card.getRank().getIndex();
	int suit = card.getSuit().getIndex();
	
	assert rank >= 0 && rank <= 12 : "Invalid rank of card";
	assert suit >= 0 && suit <= 3  : "Invalid suit of card.";
	
	// Example: suit 2, rank 5 gives 2*13+5 = 31, so the key is "card_31". The rank and suit
	// asserts run only with assertions enabled.
	int index = (suit * 13) + rank;
	return (ImageElement) getImages().get(imageKey + index);
}

private HashMap getImages()
{
	return m_imageProvider.getImages();
}

/**
 * Specifies the nominal card dimensions
 * @param cardSize the nominal card dimensions
 */
public void setCardSize(Dimension cardSize)
{
	// Until this is called the size is 0x0, so the component has no area and shows nothing.
	m_cardSize = cardSize;
	updateLayout();
}

/**
 * Sizes this component to a square that holds the card at any rotation, and keeps the card's
 * on-screen position while the square grows or shrinks.
 */
private void updateLayout()
{
	double width  = m_cardSize.getWidth() * m_scale;
	double height = m_cardSize.getHeight() * m_scale;

	// Compute the size or the new enclosing component
	int diameter = (int) Math.ceil(Math.hypot(width, height));
	// Example: a 70x100 card at scale 1 has a diagonal of 122.07, so the component is 123x123.
	setSize(diameter, diameter);

	// Re-center the card inside the updated enclosing component. Keep in
	// mind that the user may have left the component in a new position and
	// thus we must carefully adjust.

	final Point2D oldOrigin = m_origin;
	// setSize must come first, because centerCard reads getWidth and getHeight. Example: 123x123
	// with a 70x100 card gives an origin of (26.5, 11.5).
	centerCard();
	double dx = oldOrigin.getX() - m_origin.getX();
	// Moving the component by the change in origin keeps the card itself fixed on screen.
	double dy = oldOrigin.getY() - m_origin.getY();
	m_spriteLocation = new Point2D.Double(m_spriteLocation.getX() + dx, m_spriteLocation.getY() + dy);
	// The panel is axis-aligned and ignores rotation, so mouse hits follow the unrotated card
	// bounds.
	m_cardPanel.setBounds((int) m_origin.getX(), (int) m_origin.getY(), (int) width, (int) height);
	super.setLocation((int) Math.round(m_spriteLocation.getX()), (int) Math.round(m_spriteLocation.getY()));
}

/**
 * Centers the card inside its parent
 */
private void centerCard()
{
	double width  = m_cardSize.getWidth() * m_scale;
	double height = m_cardSize.getHeight() * m_scale;

	double x = (getWidth() - width)/2;
	double y = (getHeight() - height)/2;

	m_origin = new Point2D.Double(x,y);
}

@Override
public void addMouseListener(MouseListener listener)
{
	// Listeners go to the card panel rather than this component, so only presses over the card
	// register; getMouseListeners reports the panel's list to match.
	m_cardPanel.addMouseListener(listener);
}

@Override
public void removeMouseListener(MouseListener listener)
{
	m_cardPanel.removeMouseListener(listener);
}

@Override
public MouseListener[] getMouseListeners()
{
	return m_cardPanel.getMouseListeners();
}

/**
 * Transparent panel covering the card. The mouse listeners of
 * this view are attached to it.
 */
private JComponent m_cardPanel;
     
/**
 * Player card being displayed in this view. By default card is
 * hidden.
 */
private Card m_card;

/**
 * Opacity for the card [0..1].
 */
private float m_opacity;

/**
 * Darkness for the card [0..1].
 */
private float m_darkness;

/**
 * The nominal card dimensions (width, height). Note: That this
 * does not include any transparent areas.
 */
private Dimension m_cardSize = new Dimension(0,0);

/**
 * Scale to apply to the card.
 */
private double m_scale = 1f;

/**
 * Rotation to apply to the card in radians. Note the range
 * is [-infinite..0..+infinite].
 */
private double m_rotation = 0f;

/**
 * Tilt to apply to the card in radians.
 */
private double m_tilt = 0f;

/**
 * The position of the top-left corner of the card image inside its
 * enclosing component i.e. CardView. The enclosing component is
 * larger than the card so that the card may be rotated without
 * truncation.
 */
private Point2D m_origin = new Point(0,0);

/**
 * The location of this component in its parent, as last set via
 * {@link #placeAt(int,int)} or adjusted when the layout changes.
 */
private Point2D m_spriteLocation = new Point(0,0);

private DeckImageCache m_imageProvider;
}
