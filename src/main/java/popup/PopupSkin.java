/*
 * Loads a popup's look as two states, normal and rollover, each with a panel background and a text
 * skin. It does not extend BaseSkin, so nothing is read from the parent element itself, only from
 * its four children.
 */
package popup;

import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;
import skin.parse.TextSkin;

import org.w3c.dom.Element;

public class PopupSkin
{
	public PanelSkin popupBg;
	public PanelSkin popupRolloverBg;
	public TextSkin popupText;
	public TextSkin popupRolloverText;

	public void load(ValueReader values, Element parent)
	{
		ElementLookup lookup = new ElementLookup(parent);

		// The XML names end in upper-case BG while the fields use Bg.
		Element popupBgElement = lookup.child("popupBG");
		popupBg = new PanelSkin();
		popupBg.load(values, popupBgElement);

		Element popupRolloverBgElement = lookup.child("popupRolloverBG");
		popupRolloverBg = new PanelSkin();
		popupRolloverBg.load(values, popupRolloverBgElement);

		Element popupTextElement = lookup.child("popupText");
		popupText = new TextSkin();
		popupText.load(values, popupTextElement);

		Element popupRolloverTextElement = lookup.child("popupRolloverText");
		popupRolloverText = new TextSkin();
		popupRolloverText.load(values, popupRolloverTextElement);
	}
}
