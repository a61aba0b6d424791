package app.layout2;

import javax.swing.JFrame;

/**
 * Makes the desktop client's windows: a JFrame behind a JFrameContainer, managed by a
 * FrameContainer.
 */
public class WindowFactory {

    public WindowContent create() {
        return createWindow(false);
    }

    /**
     * @param resizable the flag JFrameContainer keeps; table windows pass their expanded state
     */
    public WindowContent createWindow(boolean resizable) {
        return new FrameContainer(new JFrameContainer(new JFrame(), resizable));
    }
}
