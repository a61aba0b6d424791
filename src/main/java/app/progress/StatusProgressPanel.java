/*
 * Loads a status line and progress bar skin. Base settings are read first, then the children named
 * status and progressBar are each parsed by a new text or panel skin through the shared reader.
 */
package app.progress;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class StatusProgressPanel extends BaseSkin {

	public TextSkin status;
	public PanelSkin progressBar;
	@Override
	public void load(ValueReader reader, Element element) {
		super.load(reader, element);
		ElementLookup lookup = new ElementLookup(element);
		Element statusEl = lookup.getElement("status");
		status = new TextSkin();
		status.load(reader, statusEl);
		Element barEl = lookup.getElement("progressBar");
		progressBar = new PanelSkin();
		progressBar.load(reader, barEl);
	}
}
