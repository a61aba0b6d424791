/*
 * Turns a JPanel into a transparent, input-blocking overlay layer. While the layer is shown, empty
 * mouse and key listeners make mouse events over its empty area stop at the panel. As a focus
 * cycle root it keeps focus traversal inside. Fraction changes stretch the panel to its parent and
 * pass down to children that listen.
 */
package app.layout2;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class JPanelLayer implements ScalableLayer {

    /**
     * Shared by every layer. Because they are empty, their only effect is to make the panel a
     * target for input.
     */
    private static final KeyListener keyBlocker = new BlockingKeyListener();
    private static final MouseAdapter mouseBlocker = new BlockingMouseListener();
    private JPanel panel;

    // the wrapping container can be scaled
    private double scale = 1.0D;

    public JPanelLayer(JPanel panel) {
        this.panel = panel;
        this.panel.setOpaque(false);
        // binds every key code to an action that does nothing
        panel.getActionMap().put("EMPTY_ACTION", new NoOpAction());
        KeyCode[] keyCodes = KeyCode.values();
        for (KeyCode keyCode: keyCodes) {
            KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode.getKeyStroke());
            // Bound in the ancestor-of-focused map, so these strokes resolve to the empty action
            // whenever focus is inside the panel.
            this.panel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "EMPTY_ACTION");
        }
    }

    @Override
    public void show() {
        panel.addMouseListener(mouseBlocker);
        panel.addMouseMotionListener(mouseBlocker);
        panel.addMouseWheelListener(mouseBlocker);
        panel.addKeyListener(keyBlocker);
        panel.setFocusCycleRoot(true);
        panel.requestFocus();
        panel.setVisible(true);
    }

    @Override
    public void hide() {
        panel.removeMouseListener(mouseBlocker);
        panel.removeMouseMotionListener(mouseBlocker);
        panel.removeMouseWheelListener(mouseBlocker);
        panel.removeKeyListener(keyBlocker);
        panel.setFocusCycleRoot(false);
        panel.setVisible(false);
    }

    @Override
    public void addChild(Container toInsert) {
        panel.add(toInsert);
        panel.revalidate();
    }

    @Override
    public void removeChild(Container toRemove) {
        panel.remove(toRemove);
        panel.revalidate();
    }

    public void removeAllChildren() {
        panel.removeAll();
        panel.revalidate();
    }

    @Override
    public boolean isVisible() {
        return panel.isVisible();
    }

    @Override
    public void repaintLayer() {
        panel.repaint();
    }

    @Override
    public void clear() {
        removeAllChildren();
    }

    @Override
    public void onFractionChanged(double fraction) {
        // Requires a parent: the panel is stretched to the parent's current size before the
        // children rescale.
        panel.setSize(panel.getParent().getSize());
        for (Component child: panel.getComponents()) {
            this.scale = fraction;
            // the children also need to change scale
            if (child instanceof FractionListener) {
                ((FractionListener) child).onFractionChanged(scale);
            }
        }
    }

    @Override
    public double getScale() {
        // The fraction last recorded by onFractionChanged, or 1.0 until then.
        return scale;
    }
}
