package app.layout2;

import java.awt.Container;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

/**
 * Lays the window's non-modal panels out in its layered pane, each at the layer its z-order
 * names. A scaled window rescales them.
 */
public class ModalWindowDecorator extends WindowAdapter implements ContainerLayout, FractionListener {
    private final boolean scaled;
    private ContainerLayout layout;

    public ModalWindowDecorator(boolean scaled) {
        this.scaled = scaled;
    }

    public void attach(Window window) {
        if (scaled) {
            window.addFractionListener(this);
        }
    }

    public void setRootPane(JRootPane rootPane) {
        JLayeredPane pane = rootPane.getLayeredPane();
        layout = new AbsoluteContainerLayout(pane);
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
        if (layout != null) {
            layout.onFractionChanged(fraction);
        }
    }
}
