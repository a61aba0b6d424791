package app.layout2;

import javax.swing.JPanel;

/**
 * Gives the window a clear glass pane, a JPanel the table's overlays are put on.
 */
public class ClearGlassPaneDecorator extends WindowAdapter {

    public void attach(Window window) {
        JPanel glass = new JPanel(null);
        glass.setOpaque(false);
        window.setGlassPane(glass);
    }
}
