/*
 * Presents an applet page as a Window. The panes come from the inner JApplet, while size and
 * browser focus handling use the launcher applet. Focus work goes to a BrowserFocusHelper created
 * once per container. Getters report fixed values or the launcher's state, never a value a caller
 * set.
 */
package app.layout2;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowListener;

import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import app.focus.BrowserFocusHelper;
import app.focus.FocusFactory;

/**
 * Window backed by a launcher applet and an inner JApplet. Scaling is always off through
 * NullScaleStrategy. Title, icon, listeners, close and pack are ignored.
 */
public class AppletContainer extends ScalableContainerBase {

    private final Applet launcherApplet;
    private final JApplet applet;
    private final BrowserFocusHelper overlayManager = FocusFactory.createBrowserHelper();

    public AppletContainer(Applet launcherApplet, JApplet applet) {
        super(new NullScaleStrategy());
        this.launcherApplet = launcherApplet;
        this.applet = applet;
        // The asserts run only when assertions are enabled, and only after the fields are set.
        // Otherwise a null applet first shows up as a NullPointerException in a delegated call.
        assert launcherApplet != null : "Launcher applet must be set";
        assert applet != null : "Applet must be set";
    }

    @Override
    public void addWindowListener(WindowListener listener) {
        // no op
    }

    @Override
    public void removeWindowListener(WindowListener listener) {
        // no op
    }

    @Override
    public JRootPane getRootPane() {
        return applet.getRootPane();
    }

    @Override
    public Component getGlassPane() {
        return applet.getGlassPane();
    }

    @Override
    public JLayeredPane getLayeredPane() {
        return applet.getLayeredPane();
    }

    @Override
    public void restoreFocus() {
        // Hands both the inner and the launcher applet to the shared helper, while toFront passes
        // it only the launcher.
        this.overlayManager.restoreFocus(applet, launcherApplet);
    }

    @Override
    public void close() {
        // no op
    }

    @Override
    public void toFront() {
        this.overlayManager.blurBrowser(launcherApplet);
    }

    @Override
    public void pack() {
        // no op
    }

    @Override
    public void setVisible(boolean newValue) {
        applet.setVisible(newValue);
    }

    @Override
    public boolean isOpen() {
        // Reports closed regardless of the applet's visibility.
        return false;
    }

    @Override
    public Image getIcon() {
        return null;
    }

    @Override
    public void setIcon(Image image) {
        // no op
    }

    @Override
    public void setWindowTitle(String title) {
        // no op
    }

    @Override
    public void setResizable(boolean newValue) {
        // no op
    }

    @Override
    public boolean isResizable() {
        // Reports resizable even though setSize and setResizable do nothing.
        return true;
    }

    @Override
    public void setGlassPane(Component toPosition) {
        // no op
    }

    @Override
    public void setSize(Dimension newValue) {
        // no op
    }

    @Override
    public Dimension getSize() {
        // The size comes from the launcher applet, not from the inner JApplet whose panes are
        // returned above.
        return launcherApplet.getSize();
    }

    @Override
    public void setLayoutStrategy(ScaleStrategy strategy) {
        // no op
    }
}
