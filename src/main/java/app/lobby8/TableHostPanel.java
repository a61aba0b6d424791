/*
 * Hosts a browser component in the center of a panel. loadContent loads an address into the
 * current browser and uses a TableSwapHandler as the callback. replaceContent clears the current
 * browser and adds a new one. clearContent empties the panel and stops the browser.
 */
package app.lobby8;

import app.address.Address;
import app.browser2.Browser;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

public class TableHostPanel extends ImagePanel {

    Browser content;


    public TableHostPanel(Browser browser, ComponentFactory componentFactory, Rectangle bounds, Color color) {
        super(componentFactory, new DefaultButtonFactory());
        setBounds(bounds);
        setBackground(color);
        setLayout(new BorderLayout());
        this.content = browser;
        // Kept hidden until the load callback shows it.
        content.getComponent().setVisible(false);
        add(content.getComponent(), BorderLayout.CENTER);
    }


    public void loadContent(Address resultAddress, TitleListener parent) {
        content.loadWithCallback(resultAddress.getContent(), new TableSwapHandler(this, parent));
    }


    public void replaceContent(Browser browser) {
        clearContent();
        this.content = browser;
        add(content.getComponent());
        revalidate();
        repaint();
    }


    public void clearContent() {
        removeAll();
        content.stop();
        // content stays null from here until replaceContent sets a new browser.
        content = null;
    }
}
