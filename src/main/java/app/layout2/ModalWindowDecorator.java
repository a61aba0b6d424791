package app.layout2;

import java.awt.Container;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

/**
 * Lays the window's non-modal panels out on a pane of their own over the window's content, each
 * at the layer its z-order names. A scaled window rescales them.
 */
public class ModalWindowDecorator extends WindowAdapter implements ContainerLayout, FractionListener {
    private final boolean scaled;
    private final JLayeredPane panels = new JLayeredPane();
    private final ContainerLayout layout = new AbsoluteContainerLayout(panels);

    public ModalWindowDecorator(boolean scaled) {
        this.scaled = scaled;
    }

    public void attach(Window window) {
        if (scaled) {
            window.addFractionListener(this);
        }
    }

    public void setRootPane(JRootPane rootPane) {
        panels.setBounds(0, 0, rootPane.getWidth(), rootPane.getHeight());
        rootPane.getLayeredPane().add(panels, JLayeredPane.PALETTE_LAYER);
    }

    public void addChild(Container toInsert, Integer index) {
        layout.addChild(toInsert, index);
    }

    public void removeChild(Container toRemove) {
        layout.removeChild(toRemove);
    }

    public void clear() {
        layout.clear();
    }

    public void revalidate() {
        layout.revalidate();
    }

    public void onFractionChanged(double fraction) {
        if (panels.getParent() != null) {
            panels.setSize(panels.getParent().getSize());
        }
        layout.onFractionChanged(fraction);
    }
}
