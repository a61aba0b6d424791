/*
 * Wraps a JavaFX WebView inside a Swing JFXPanel as a Browser. The create factory builds the panel
 * on the JavaFX thread, where JfxPanelFactory also fills in the engine field. It then returns a
 * proxy whose calls BrowserInvocationHandler runs on that thread.
 */
package app.browser2;

import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebEngine;

import javax.swing.JComponent;

import app.logging.Log;
import proxy.ProxyFactory;
import util.FxThreadRunner;

public class JfxBrowser implements Browser {

	final JFXPanel panel;

	WebEngine engine;

	boolean loaded;

	/**
	 * Private, so callers must go through create; the FX toolkit is initialised before the panel
	 * is built.
	 */
	private JfxBrowser(final PopupSizeListener config) {
		FxThreadRunner.initFx();
		panel = (JFXPanel) FxThreadRunner.runOnFxThread(new JfxPanelFactory(this, config));
	}

	public static Browser create(final PopupSizeListener config) {
	  final JfxBrowser browser = new JfxBrowser(config);
	  return (Browser) ProxyFactory.newProxy(browser, new BrowserInvocationHandler(browser));
	}

	public void load(final String location) {
		loadWithCallback(location, new ShowHostOnReady(this));
	}

	public void setHtml(final String content) {
		throw new UnsupportedOperationException("JfxBrowser doesn't support setHtmlContent operation");
	}

	public void loadWithCallback(final String location,
			final BrowserReadyCallback callback) {
		// The state listener is attached before engine.load, so no state change of this load is
		// missed; each call attaches a new listener.
		engine.getLoadWorker().stateProperty().addListener(new LoadCompletionListener(this, callback));
		engine.load(location);
	}

	public boolean isLoaded() {
	  return loaded;
	}

	public JComponent getComponent() {
		return panel;
	}

	public void show() {
		panel.setVisible(true);
	}

	public String getTitle() {
		return engine.getTitle();
	}

	public void reload() {
		engine.reload();
	}

	public void stop() {
		Worker worker = engine.getLoadWorker();
		worker.cancel();
	}

	public Object executeScript(String javascrpt) {
		Log.getInstance().info(this, "Running script, javascript=" + javascrpt);
		return engine.executeScript(javascrpt);
	}
}
