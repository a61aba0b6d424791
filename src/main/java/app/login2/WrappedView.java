package app.login2;

import app.browser2.Browser;
import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import skin.parse.PanelSkin;

/**
 * The CRM area: placed and sized from its skin box, with the browser component as its only child.
 */
public class WrappedView extends ImagePanel {
    private final Browser browser;

    public WrappedView(ComponentFactory factory, PanelSkin bounds, Browser browser) {
        super(factory);
        setBounds(ModelConverter.shapeToRectangle(bounds));
        this.browser = browser;
        // The browser comes with the skin box's bounds; inside this view it starts at the origin.
        browser.getComponent().setLocation(0, 0);
        add(browser.getComponent());
    }

    public Browser getBrowser() {
        return browser;
    }
}
