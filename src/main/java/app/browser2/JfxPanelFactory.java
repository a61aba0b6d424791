/*
 * Builds, on whichever thread runs call, a JFXPanel holding a WebView, and as a side effect hands
 * the view's engine to the owning JfxBrowser.
 */
package app.browser2;

import java.util.concurrent.Callable;

import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebView;

class JfxPanelFactory implements Callable {
	final PopupSizeListener config;
	final JfxBrowser owner;
	
	JfxPanelFactory(JfxBrowser owner, PopupSizeListener config) {
		this.owner = owner;
		this.config = config;
	}
	
	public JFXPanel createPanel() {
		final JFXPanel jFXPanel = new JFXPanel();
		final WebView webView = new WebView();
		webView.setEventDispatcher(new SecondaryClickFilter(owner, webView.getEventDispatcher()));
		// owner.engine has to be set here, before the popup handler below is installed on it.
		owner.engine = webView.getEngine();
		jFXPanel.setScene(new Scene(webView));
		final PopupEngineFactory popupEngineFactory = new PopupEngineFactory(config);
		owner.engine.setCreatePopupHandler(popupEngineFactory);
		return jFXPanel;
	}

	public Object call() {
		return createPanel();
	}
}
