/*
 * Passes when at least one screen device's current display mode is at least the minimum width and
 * height. The public constructor reads the local graphics environment, and the package-level
 * constructor accepts any environment, so other device lists can be supplied.
 */
package resource;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

public class ScreenSizeCheck implements ResourceCheck {
    private Dimension minimumSize;
    private GraphicsEnvironment graphicsEnvironment;

    public ScreenSizeCheck(Dimension minimumSize) {
        this(minimumSize, GraphicsEnvironment.getLocalGraphicsEnvironment());
    }

    ScreenSizeCheck(Dimension minimumSize, GraphicsEnvironment graphicsEnvironment) {
        this.minimumSize = minimumSize;
        this.graphicsEnvironment = graphicsEnvironment;
    }

    @Override
    public boolean check() {
        // In a headless environment getScreenDevices throws HeadlessException rather than
        // returning no devices.
        GraphicsDevice[] screenDevices = graphicsEnvironment.getScreenDevices();
        for (GraphicsDevice device: screenDevices) {
            // Uses each device's current resolution, not the largest mode it supports.
            DisplayMode displayMode = device.getDisplayMode();
            Dimension screenSize = new Dimension(displayMode.getWidth(),
                                                 displayMode.getHeight());
            // The first device that fits ends the search; with no devices, the check fails.
            if (fitsMinimumSize(screenSize)) {
                return true;
            }
        }
        return false;
    }

    private boolean fitsMinimumSize(Dimension actualSize) {
        // Both sizes must reach the minimum, so a 1280x720 screen fails a 1024x768 minimum because
        // of its height.
        return actualSize.width >= minimumSize.width
            && actualSize.height >= minimumSize.height;
    }
}
