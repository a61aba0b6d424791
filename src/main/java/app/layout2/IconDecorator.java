package app.layout2;

import app.logging.Log;

import java.net.URL;
import javax.swing.ImageIcon;

/**
 * Gives the window the icon image of the named class path resource; a missing resource leaves the
 * default icon.
 */
public class IconDecorator extends WindowAdapter {
    private final String iconName;

    public IconDecorator(String iconName) {
        this.iconName = iconName;
    }

    public void attach(Window window) {
        URL resource = IconDecorator.class.getClassLoader().getResource(iconName);
        if (resource == null) {
            Log.getInstance().warn(this, "Window icon not found: " + iconName);
            return;
        }
        window.setIcon(new ImageIcon(resource).getImage());
    }
}
