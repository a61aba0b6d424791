/*
 * Loads a two-state image skin. After the base skin reads the element, the children named
 * selectedPic and defaultPic are each loaded into their own ImageSkin. NoteTag uses this for its
 * six tag toggles.
 */
package toggle;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ToggleImage extends BaseSkin
{
	public ImageSkin selectedPic;
	public ImageSkin defaultPic;

	@Override
	public void load(ValueReader values, Element parent)
	{
		super.load(values, parent);

		ElementLookup lookup = new ElementLookup(parent);

		Element selectedPicElement = lookup.child("selectedPic");
		selectedPic = new ImageSkin();
		selectedPic.load(values, selectedPicElement);

		Element defaultPicElement = lookup.child("defaultPic");
		defaultPic = new ImageSkin();
		defaultPic.load(values, defaultPicElement);
	}

}
