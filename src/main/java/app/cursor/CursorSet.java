/*
 * Builds the two cursor images from a skin element. loadCursors takes the children named
 * dragarrowmousecursor and linkcursormousecursor, hands each to a fresh ImageSkin together with
 * the shared reader, and replaces both fields on every call.
 */
package app.cursor;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class CursorSet {
	public ImageSkin dragArrowCursor;
	public ImageSkin linkCursor;

	public void loadCursors(ValueReader reader, Element element) {
		ElementLookup lookup = new ElementLookup(element);
		Element dragArrowEl = lookup.getElement("dragarrowmousecursor");
		dragArrowCursor = new ImageSkin();
		dragArrowCursor.load(reader, dragArrowEl);
		Element linkCursorEl = lookup.getElement("linkcursormousecursor");
		linkCursor = new ImageSkin();
		linkCursor.load(reader, linkCursorEl);
	}
}
