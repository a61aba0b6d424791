package app.view;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Lets the assigned layer paint on top of this component, passing this component's origin
 * converted into the layer's coordinates.
 */
public class PaintDelegateComponent extends JComponent {
    private BufferedLayer painter;

    public void setPainter(final BufferedLayer painter) {
        this.painter = painter;
    }

    public void paint(Graphics g) {
        super.paint(g);
        if( painter==null ) {
            return;
        }
        // The painter gets a copy of the graphics, so its color, clip or transform changes do not
        // reach this component's later painting.
        final Graphics delegate = g.create();
        // new Point() is this component's origin (0,0), converted into the painter's coordinates.
        Point pt = SwingUtilities.convertPoint(this, new Point(), painter);
        painter.paintBuffer(delegate, pt);
        delegate.dispose();
    }
}
