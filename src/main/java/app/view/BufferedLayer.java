package app.view;

import app.ui.actions.ButtonFactory;
import app.ui.actions.ComponentFactory;

import java.awt.Graphics;
import java.awt.Point;

/**
 * An ImagePanel whose content can also be painted on another component, through a
 * PaintDelegateComponent.
 */
public class BufferedLayer extends ImagePanel {

    public BufferedLayer(boolean isDoubleBuffered, ComponentFactory layer, ButtonFactory scaling) {
        super(isDoubleBuffered, layer, scaling);
    }

    /**
     * Paints this layer with its children so that the given point of this layer lands on the
     * origin of the graphics.
     */
    public void paintBuffer(Graphics g, Point origin) {
        g.translate(-origin.x, -origin.y);
        paint(g);
    }
}
