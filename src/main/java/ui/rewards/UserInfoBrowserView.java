/*
 * Embeds a browser component in a panel whose position and size come from the client pane skin.
 * Callers can load a link into it or reload the current page.
 */
package ui.rewards;

import app.browser2.Browser;
import app.logging.Log;
import app.ui.actions.ComponentFactory;
import app.ui.client.ClientPane;
import app.view.ImagePanel;

public class UserInfoBrowserView extends ImagePanel {
    private static final Log log = Log.getInstance();
    private Browser browser;
    
    public UserInfoBrowserView(ComponentFactory f, ClientPane pane, Browser browser) {
        super(f);
        
        // Position and size come from separate parts of the skin: the pane's position and its
        // content size.
        setLocation(pane.position);
        setSize(pane.content.size);
        
        this.browser = browser;
        
        add(browser.getComponent());
    }
    
    public void loadLink(String link) {
        browser.load(link);
    }
    
    public void refresh() {
        log.debug(this, "Refreshing user info browser");
        browser.reload();
    }
}
