/*
 * Loads the lock screen's skin. Base settings come first, then four named child elements, each
 * parsed into a new panel, image or text skin through the shared reader.
 */
package app.lockscreen;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LockScreenPanel extends BaseSkin {

	public PanelSkin background;
	public ImageSkin lock;
	public TextSkin info;

	public PanelSkin infoBackground;
	@Override
	public void load(ValueReader reader, Element element) {
		super.load(reader, element);
		ElementLookup lookup = new ElementLookup(element);
		Element backEl = lookup.getElement("background");
		background = new PanelSkin();
		background.load(reader, backEl);
		Element lockEl = lookup.getElement("lock");
		lock = new ImageSkin();
		lock.load(reader, lockEl);
		Element infoEl = lookup.getElement("info");
		info = new TextSkin();
		info.load(reader, infoEl);
		// The key is written all in lower case, unlike the field name; the lookup uses this string
		// exactly as written.
		Element infoBackEl = lookup.getElement("infobackground");
		infoBackground = new PanelSkin();
		infoBackground.load(reader, infoBackEl);
	}
}
