/*
 * Defines the operations every embedded browser here supports: loading pages or HTML, exposing its
 * Swing component, and running scripts.
 */
package app.browser2;

import javax.swing.JComponent;

public interface Browser {

	void load(String location);

	void setHtml(String content);

	void loadWithCallback(String location,
			BrowserReadyCallback callback);

	boolean isLoaded();

	JComponent getComponent();

	void show();

	String getTitle();

	void reload();

	void stop();

	Object executeScript(String javascript);
}
