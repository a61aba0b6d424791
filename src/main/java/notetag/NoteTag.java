/*
 * Reads a note tag's skin from an XML element: the base skin loads first, then ten named children
 * are each loaded into a new object stored in a public field. Two children become images and one
 * becomes link text. Six children named tag0 to tag5 become two-state toggle images, and the last
 * becomes a play-time box that parses its own nested children in turn.
 */
package notetag;

import skin.parse.LinkTextSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import toggle.ToggleImage;

import playtime.PlayTimeBox;

import org.w3c.dom.Element;

public class NoteTag extends BaseSkin
{
	public ImageSkin tagBackground;
	public ImageSkin noteIcon;
	public LinkTextSkin noteText;
	public ToggleImage tag0Image;
	public ToggleImage tag1Image;
	public ToggleImage tag2Image;
	public ToggleImage tag3Image;
	public ToggleImage tag4Image;
	public ToggleImage tag5Image;
	public PlayTimeBox playTime;

	@Override
	public void load(ValueReader values, Element parent)
	{
		super.load(values, parent);

		ElementLookup lookup = new ElementLookup(parent);

		Element tagBackgroundElement = lookup.child("tagBackground");
		tagBackground = new ImageSkin();
		tagBackground.load(values, tagBackgroundElement);

		Element noteIconElement = lookup.child("noteIcon");
		noteIcon = new ImageSkin();
		noteIcon.load(values, noteIconElement);

		Element noteTextElement = lookup.child("noteText");
		noteText = new LinkTextSkin();
		noteText.load(values, noteTextElement);

		// The six toggles follow one pattern, with the child named tagN feeding the field
		// tagNImage, so adding a tag takes both a new field and a new block here.
		Element tag0Element = lookup.child("tag0");
		tag0Image = new ToggleImage();
		tag0Image.load(values, tag0Element);

		Element tag1Element = lookup.child("tag1");
		tag1Image = new ToggleImage();
		tag1Image.load(values, tag1Element);

		Element tag2Element = lookup.child("tag2");
		tag2Image = new ToggleImage();
		tag2Image.load(values, tag2Element);

		Element tag3Element = lookup.child("tag3");
		tag3Image = new ToggleImage();
		tag3Image.load(values, tag3Element);

		Element tag4Element = lookup.child("tag4");
		tag4Image = new ToggleImage();
		tag4Image.load(values, tag4Element);

		Element tag5Element = lookup.child("tag5");
		tag5Image = new ToggleImage();
		tag5Image.load(values, tag5Element);

		// PlayTimeBox.load looks up its own children inside this element, so its background,
		// header and time entries must sit under playTime.
		Element playTimeElement = lookup.child("playTime");
		playTime = new PlayTimeBox();
		playTime.load(values, playTimeElement);
	}

}
