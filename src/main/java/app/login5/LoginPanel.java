/*
 * Loads the login screen's skin. Base settings are read from the element, then nine named children
 * are each handed to a new image, text or button skin with the same reader. Each field is replaced
 * by a fresh object on every load.
 */
package app.login5;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LoginPanel extends BaseSkin {

	public ImageSkin background;
	public TextSkin title;
	public TextSkin unlockInfo;
	public TextSkin username;
	public TextSkin passwordLabel;
	public ImageSkin passwordInputBackground;
	public TextSkin passwordInput;
	public ButtonEdgeSkin unlockButton;
	public TextSkin errorMessage;

	@Override
	public void load(ValueReader reader, Element element) {
		// The superclass reads its own settings from this element before any child is looked up.
		super.load(reader, element);
		ElementLookup lookup = new ElementLookup(element);
		Element el = lookup.getElement("background");
		background = new ImageSkin();
		background.load(reader, el);
		el = lookup.getElement("title");
		title = new TextSkin();
		title.load(reader, el);
		el = lookup.getElement("unlockInfo");
		unlockInfo = new TextSkin();
		unlockInfo.load(reader, el);
		el = lookup.getElement("username");
		username = new TextSkin();
		username.load(reader, el);
		el = lookup.getElement("passwordLabel");
		passwordLabel = new TextSkin();
		passwordLabel.load(reader, el);
		// The password field's background and its text come from two separate children, so each
		// has its own skin.
		el = lookup.getElement("passwordInputBackground");
		passwordInputBackground = new ImageSkin();
		passwordInputBackground.load(reader, el);
		el = lookup.getElement("passwordInput");
		passwordInput = new TextSkin();
		passwordInput.load(reader, el);
		el = lookup.getElement("unlockButton");
		unlockButton = new ButtonEdgeSkin();
		unlockButton.load(reader, el);
		el = lookup.getElement("errorMessage");
		errorMessage = new TextSkin();
		errorMessage.load(reader, el);
	}
}
