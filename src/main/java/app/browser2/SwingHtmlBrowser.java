/*
 * Implements Browser on a Swing JEditorPane: pages load through setPage with a one-shot page
 * listener, HTML can be set directly, and title, reload and scripting do nothing.
 */
package app.browser2;

import javax.swing.JComponent;
import javax.swing.JEditorPane;

import app.logging.Log;

public class SwingHtmlBrowser implements Browser {

	JEditorPane editorPane;
	JComponent container;
	boolean loaded;

	public SwingHtmlBrowser(final JEditorPane editorPane,
			final JComponent container) {
		this.editorPane = editorPane;
		this.container = container;
		loaded = false;
	}

	public void load(final String url) {
	  loadWithCallback(url, new ContainerShowListener(this));
	}

	public void setHtml(final String html) {
		editorPane.setText(html);
		loaded = true;
	}
	
	public void loadWithCallback(final String url,
			final BrowserReadyCallback callback) {
		final SwingHtmlBrowser browser = this;
		final PageLoadListener listener = new PageLoadListener(this, callback, browser);
		try {
			// Registered before setPage so the page change is seen; on failure it is removed so it
			// cannot fire for a later page, and the error is logged, not thrown.
			editorPane.addPropertyChangeListener("page", listener);
			editorPane.setPage(url);
		} catch (Exception e) {
			editorPane.removePropertyChangeListener("page", listener);
			Log.getInstance().error(this, "Failed navigating to " + url + " " + e);
		}
	}

	public boolean isLoaded() {
	  return loaded;
	}

	public JComponent getComponent() {
		return container;
	}

	public void show() {
		getComponent().setVisible(true);
	}

	public String getTitle() {
		return "";
	}

	public void reload() {
	}

	JEditorPane getEditorPane() {
		return editorPane;
	}

	public void stop() {
		// Clears the text but leaves loaded as it was.
		editorPane.setText("");
	}

	public Object executeScript(String js) {
		return null;
	}

}
