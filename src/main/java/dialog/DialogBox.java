/*
 * Builds a dialog's skin from an XML element. The base skin reads the element itself first, then
 * six named children are looked up and each is loaded into a fresh sub-skin held in a public
 * field. The same ValueReader is passed to every child, so all parts read their values from one
 * source.
 */
package dialog;

import skin.parse.LinkTextSkin;
import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.PanelSkin;
import skin.parse.SliderSkin;
import skin.parse.ValueReader;
import skin.parse.TextSkin;

import org.w3c.dom.Element;

public class DialogBox extends BaseSkin
{
	public PanelSkin background;
	public SliderSkin titlebar;
	public TextSkin title;
	public TextSkin text;
	public SliderSkin bottomBar;
	public LinkTextSkin bottomText;

	@Override
	public void load(ValueReader values, Element parent)
	{
		// The inherited part of the skin is loaded from the parent element before any child is
		// parsed.
		super.load(values, parent);

		ElementLookup lookup = new ElementLookup(parent);

		Element backgroundElement = lookup.child("background");
		background = new PanelSkin();
		background.load(values, backgroundElement);

		Element titlebarElement = lookup.child("titlebar");
		titlebar = new SliderSkin();
		titlebar.load(values, titlebarElement);

		Element titleElement = lookup.child("title");
		title = new TextSkin();
		title.load(values, titleElement);

		Element textElement = lookup.child("text");
		text = new TextSkin();
		text.load(values, textElement);

		// The bottom bar uses the same slider skin type as the title bar, and its text is a link
		// text skin rather than plain text.
		Element bottomBarElement = lookup.child("bottomBar");
		bottomBar = new SliderSkin();
		bottomBar.load(values, bottomBarElement);
		
		Element bottomTextElement = lookup.child("bottomText");
		bottomText = new LinkTextSkin();
		bottomText.load(values, bottomTextElement);
	}
}
