/*
 * Loads the play-time box skin that NoteTag nests. The base skin reads the given element, then
 * three named children become a panel background and two text skins, a header and a time value.
 * Child names are matched exactly as written, including the lower-case t in playtime.
 */
package playtime;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;
import skin.parse.TextSkin;

import org.w3c.dom.Element;

public class PlayTimeBox extends BaseSkin
{
	public PanelSkin playTimeBackground;
	public TextSkin playtimeHeader;
	public TextSkin playtimeTime;

	@Override
	public void load(ValueReader values, Element parent)
	{
		super.load(values, parent);

		ElementLookup lookup = new ElementLookup(parent);

		Element playTimeBackgroundElement = lookup.child("playTimeBackground");
		playTimeBackground = new PanelSkin();
		playTimeBackground.load(values, playTimeBackgroundElement);

		Element playtimeHeaderElement = lookup.child("playtimeHeader");
		playtimeHeader = new TextSkin();
		playtimeHeader.load(values, playtimeHeaderElement);

		Element playtimeTimeElement = lookup.child("playtimeTime");
		playtimeTime = new TextSkin();
		playtimeTime.load(values, playtimeTimeElement);
	}
}
