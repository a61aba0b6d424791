/*
 * Panel that holds an embedded browser for the casino, placed and sized from the skin pane. Popup
 * size requests from the browser go to a BrowserProcessLauncher. load shows the browser and runs a
 * callback when the page is ready. The other methods build script calls and run them in the page.
 */
package norratec;

import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.browser2.ParameterScriptBuilder;
import app.casino.CasinoTableManager;
import app.link.Credentials;
import app.logging.Log;
import app.ui.actions.ComponentFactory;
import app.ui.casino.CasinoPane;
import app.view.ImagePanel;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

public class CasinoView extends ImagePanel{

    final Browser browser;

    public CasinoView(ComponentFactory factory, CasinoPane pane,
                      BrowserSession session,
                      CasinoTableManager manager, Credentials credentials) {
        super(factory);
        this.setLocation(pane.position);
        this.setSize(pane.content.size);

        // Starts at the origin because the browser sits inside this panel; its size comes from the
        // bounds that were just set.
        Rectangle browserBounds = new Rectangle(new Point(), this.getBounds().getSize());
        this.browser = session.createBrowser(browserBounds, new BrowserProcessLauncher(credentials, manager));
        this.add(browser.getComponent());
    }

    public void load(String url, Runnable callback) {
        this.browser.loadWithCallback(url, new ViewLoadListener(this, callback));
    }

    public void showOpenResult(Map map) {
        // Any result other than an empty string, null included, is logged as a warning.
        Object openResult = this.evaluate(map, "openGame");
        if (!"".equals(openResult)) {
            Log.getInstance().warn("Couldn't open casino game, openResult=" + openResult);
        }

    }

    private Object evaluate(Map map, String function) {
        // The script calls the named page function with the map's entries as parameters.
        String script = ParameterScriptBuilder.buildScript(map, function);
        return this.browser.executeScript(script);
    }

    public void showViewTab(Map params) {
        Object result = this.evaluate(params, "viewTab");
        Log.getInstance().error(this, "Casino viewTab: " + result);
    }

    public void refreshContent() {
        // Runs a fixed page function with no parameters.
        this.browser.executeScript("refreshDynamicContent();");
    }
}
