/*
 * Loads seven tag sprites from an XML element: a general sprite from the child named tag, then one
 * sprite each for tag0 to tag5. It does not extend BaseSkin, so only the children are read, each
 * in turn with the same ValueReader.
 */
package tagset;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TagSet
{
	public ImageSkin tagSprite;
	public ImageSkin tag0Sprite;
	public ImageSkin tag1Sprite;
	public ImageSkin tag2Sprite;
	public ImageSkin tag3Sprite;
	public ImageSkin tag4Sprite;
	public ImageSkin tag5Sprite;

	public void load(ValueReader values, Element parent)
	{
		ElementLookup lookup = new ElementLookup(parent);

		// The child named tag is separate from the numbered children, which start at tag0.
		Element tagElement = lookup.child("tag");
		tagSprite = new ImageSkin();
		tagSprite.load(values, tagElement);

		Element tag0Element = lookup.child("tag0");
		tag0Sprite = new ImageSkin();
		tag0Sprite.load(values, tag0Element);

		Element tag1Element = lookup.child("tag1");
		tag1Sprite = new ImageSkin();
		tag1Sprite.load(values, tag1Element);

		Element tag2Element = lookup.child("tag2");
		tag2Sprite = new ImageSkin();
		tag2Sprite.load(values, tag2Element);

		Element tag3Element = lookup.child("tag3");
		tag3Sprite = new ImageSkin();
		tag3Sprite.load(values, tag3Element);

		Element tag4Element = lookup.child("tag4");
		tag4Sprite = new ImageSkin();
		tag4Sprite.load(values, tag4Element);

		Element tag5Element = lookup.child("tag5");
		tag5Sprite = new ImageSkin();
		tag5Sprite.load(values, tag5Element);
	}
}
