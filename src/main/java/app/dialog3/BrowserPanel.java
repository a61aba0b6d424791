/*
 * Builds a skinned dialog panel that holds an embedded browser view. build sizes and places the
 * panel from the background image and adds the title label. It then creates the browser from the
 * session inside the skin's HTML area, with the given OpenHandler as its only handler, and starts
 * it hidden. loadUrl forwards an address to that browser, which EmbeddedUrlPanel uses when it
 * opens an address.
 */
package app.dialog3;

import app.address.OpenHandler;
import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import ui.html.HtmlDialog;
import app.view.ImagePanel;
import skin.parse.ImageSkin;

import java.awt.Point;
import java.awt.Rectangle;

public class BrowserPanel extends ImagePanel {
    private Browser view;

    public BrowserPanel(ComponentFactory context, HtmlDialog skin, Point location, BrowserSession session, OpenHandler openHandler) {
        super(false, context, new DefaultButtonFactory());
        build(skin, location, session, openHandler);
    }

    private void build(HtmlDialog skin, Point location, BrowserSession session, OpenHandler openHandler) {
        ImageSkin backgroundImage = skin.dialog.background;
        // The panel size is the background image size; Image.getWidth(null) returns -1 while the
        // size is not yet known, so the image should already be loaded.
        setSize(backgroundImage.image.getWidth(null), backgroundImage.image.getHeight(null));
        setLocation(location);
        setImage(backgroundImage.image);

        add(getComponentFactory().createTextLabelComponent(skin.dialog.title));

        view = session.createBrowser(new Rectangle(skin.htmlArea.getX(), skin.htmlArea.getY(), skin.htmlArea.size.width, skin.htmlArea.size.height), new OpenHandler[]{openHandler});
        view.getComponent().setVisible(false);
        add(view.getComponent());
    }

    public void loadUrl(String url) {
        this.view.load(url);
    }
}
