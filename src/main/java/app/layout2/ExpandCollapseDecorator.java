package app.layout2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JRootPane;

import window.layout.WindowPlacer;

/**
 * Puts the actions "expand" and "collapse" in the window's root pane, which open and close the
 * side of the window through the placer; buttons reach them with RootPaneActionDelegate.
 */
public class ExpandCollapseDecorator extends WindowAdapter {
    private final WindowPlacer placer;
    private Window window;

    public ExpandCollapseDecorator(WindowPlacer placer) {
        this.placer = placer;
    }

    public void attach(Window window) {
        this.window = window;
    }

    public void setRootPane(JRootPane rootPane) {
        rootPane.getActionMap().put("expand", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                placer.show(window);
            }
        });
        rootPane.getActionMap().put("collapse", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                placer.hide(window);
            }
        });
    }
}
