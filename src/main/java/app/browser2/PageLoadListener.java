/*
 * One-shot listener for an editor pane's page property. The first change marks the owner loaded,
 * unregisters the listener, then notifies the callback, so a load started from the callback is not
 * reported again.
 */
package app.browser2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PageLoadListener implements PropertyChangeListener {
	final BrowserReadyCallback callback;
	final Browser browser;
	final SwingHtmlBrowser owner;
	
	PageLoadListener(SwingHtmlBrowser owner, BrowserReadyCallback callback, Browser browser) {
		this.owner = owner;
		this.callback = callback;
		this.browser = browser;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		owner.loaded = true;
		owner.editorPane.removePropertyChangeListener("page", this);
		callback.onReady(browser);
	}
}
