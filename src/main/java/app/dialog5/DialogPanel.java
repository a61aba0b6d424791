/*
 * Loads a dialog's skin. The base settings are read from the element first, then six child
 * elements are looked up by name, and each is parsed by a new background, text, button or link
 * skin through the same reader.
 */
package app.dialog5;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.NinePatchSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class DialogPanel extends BaseSkin {

	public NinePatchSkin background;
	public TextSkin title;
	public TextSkin text;
	public ButtonEdgeSkin leaveButton;
	public ButtonEdgeSkin retryButton;
	public LinkTextSkin linkText;

	@Override
	public void load(ValueReader reader, Element element) {
		// The superclass reads its settings from the same element before any child is looked up.
		// Every field gets a new object on each load, so a second load replaces earlier parts
		// rather than merging with them.
		super.load(reader, element);
		ElementLookup lookup = new ElementLookup(element);
		Element el = lookup.getElement("background");
		background = new NinePatchSkin();
		background.load(reader, el);
		el = lookup.getElement("title");
		title = new TextSkin();
		title.load(reader, el);
		el = lookup.getElement("text");
		text = new TextSkin();
		text.load(reader, el);
		el = lookup.getElement("leaveButton");
		leaveButton = new ButtonEdgeSkin();
		leaveButton.load(reader, el);
		el = lookup.getElement("retryButton");
		retryButton = new ButtonEdgeSkin();
		retryButton.load(reader, el);
		el = lookup.getElement("linkText");
		linkText = new LinkTextSkin();
		linkText.load(reader, el);
	}
}
