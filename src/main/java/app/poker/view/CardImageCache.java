package app.poker.view;

import java.awt.image.BufferedImage;
import java.util.HashMap;

import app.text.layout.ImageElement;
import app.text.layout.Position;
import poker.Card;

/**
 * An image cache for holding a reference to the card images.
 *
 * <p> Member variables are unsynchronized.
 */
public class CardImageCache
{
/**
 * Creates a CardImageCache.
 * @param provider the card image provider/cache.
 */
public CardImageCache(DeckImageCache provider)
{
	m_imageProvider = provider;
	m_smallCardImages = new HashMap();
	m_cardImages = new HashMap();
}

/**
 * Returns the full card image for the player card.
 * @return The player card.
 */
public ImageElement getCardImageScaled(Card card, Position pos, float scale)
{
	return findCard(card).withPosition(pos).withScale(scale);
}

/**
 * Returns the full card image for the player card at its full size.
 * @return The player card.
 */
public ImageElement getCardImage(Card card, Position pos)
{
	return findCard(card).withPosition(pos);
}

/**
 * Returns small card image for the player card specified.
 * @return The player card.
 */
public BufferedImage getSmallCardImage(Card card)
{
	return findSmallCard(card).getImage();

}

/**
 * Returns the full card image for the player card.
 * @return The player card.
 */
private ImageElement findCard(Card card)
{
	// get the card === image name is e.g. "card_3"
	return loadCardImage(card, "card_", false);
}

/**
 * Returns the small card image for the player card specified.
 * @return The player card.
 */
private ImageElement findSmallCard(Card card)
{
	// This check comes first so that a hidden card gets the small back; loadCardImage would return
	// the big back for it.
	if(card.isVisible() == false)
		return getImage("card_back_small");
	else
	{
		// note: image name is e.g. "small_card_3"
		return loadCardImage(card, "small_card_", true);
	}
}

private HashMap getImages()
{
	return m_imageProvider.getImages();
}

/**
 * returns the specified image from the provider
 * @param key the card name
 * @return the image
 */
protected ImageElement getImage(String key)
{
	return (ImageElement)getImages().get(key);
}

/**
 * returns the card based on card and image is
 * added amount the small card images, with small Image
 * key value
 * @param card the card value to be returned
 * @return the card value with image associated
 */
private ImageElement loadCardImage(Card card, String imageKey, boolean smallCard)
{
	// A hidden card always gets the big back image, whatever the value of smallCard.
	if(!card.isVisible())
		return getImage("card_back_big");
	
	// each card is associated to specific card image, found by the image
	// key followed by an index ranging from 0...51.
	int rank = card.getRank().getIndex();
	int suit = card.getSuit().getIndex();
	assert rank >= 0 && rank <= 12 : "Invalid rank of card";
	assert suit >= 0 && suit <= 3  : "Invalid suit of card.";
	
	// Example: suit 1, rank 0 gives index 13, so the key is "small_card_13" or "card_13". The key
	// must exist, or getImage returns null and the next line throws.
	int index = (suit * 13) + rank;
	
	ImageElement imageIcon = getImage(imageKey + index);
	// Each load records the card's image in the matching map, replacing any earlier entry for that
	// card.
	if (smallCard)
		m_smallCardImages.put(card, imageIcon.getImage());
	else
		m_cardImages.put(card, imageIcon.getImage());

	return imageIcon;
}

/**
 * Card image provider/cache.
 */
private DeckImageCache m_imageProvider;

/**
 * Small card images key cards vslue and object is
 * corresponding image displayed on the card
 */
private HashMap<Card,BufferedImage> m_smallCardImages;

/**
 * Large card images, key cards vslue and object is
 * corresponding image displayed on the card
 */
private HashMap<Card,BufferedImage> m_cardImages;
}
