/*
 * Turns activated hyperlinks in a Swing editor pane into open calls: the link's description text
 * is parsed by the resolver and passed to the handler, and parse failures are logged rather than
 * thrown.
 */
package app.browser2;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import app.address.AddressParser;
import app.address.OpenHandler;
import app.logging.Log;

class LinkActivationListener implements HyperlinkListener {

	private final OpenHandler callback;
	private AddressParser resolver;

	LinkActivationListener(final OpenHandler callback, AddressParser resolver) {
		this.callback = callback;
		this.resolver = resolver;
	}

	@Override
	public void hyperlinkUpdate(final HyperlinkEvent event) {
		// Entered and exited events are ignored.
		if (event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
			String location = event.getDescription();
			try {
				callback.open(resolver.parse(location));
			} catch (IOException e) {
				Log.getInstance().error(this, "Could not open link " + location + ": " + e);
			}
		}
	}
}
