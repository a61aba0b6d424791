package app.layout2;

import java.awt.Container;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * The window's modal layer: a clear panel over the whole content, in the layered pane's modal
 * layer. While shown it takes the input from what lies below. A scaled window rescales it.
 */
public class ModalWindow extends WindowAdapter implements ScalableLayer, FractionListener {
    private final boolean scaled;
    private final JPanel panel = new JPanel(null);
    private final JPanelLayer layer = new JPanelLayer(panel);

    public ModalWindow(boolean scaled) {
        this.scaled = scaled;
    }

    public void attach(Window window) {
        if (scaled) {
            window.addFractionListener(this);
        }
    }

    public void setRootPane(JRootPane rootPane) {
        panel.setBounds(0, 0, rootPane.getWidth(), rootPane.getHeight());
        rootPane.getLayeredPane().add(panel, JLayeredPane.MODAL_LAYER);
        // A window sized after this, as the lobby is when it opens, sizes the panel too.
        rootPane.getLayeredPane().addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                panel.setSize(e.getComponent().getSize());
            }
        });
    }

    public void repaintLayer() {
        layer.repaintLayer();
    }

    public void show() {
        layer.show();
    }

    public void hide() {
        layer.hide();
    }

    public void addChild(Container toInsert) {
        layer.addChild(toInsert);
    }

    public void removeChild(Container toRemove) {
        layer.removeChild(toRemove);
    }

    public boolean isVisible() {
        return layer.isVisible();
    }

    public void clear() {
        layer.clear();
    }

    public void onFractionChanged(double fraction) {
        if (panel.getParent() != null) {
            layer.onFractionChanged(fraction);
        }
    }

    public double getScale() {
        return layer.getScale();
    }
}
