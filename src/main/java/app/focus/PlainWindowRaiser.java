package app.focus;

import javax.swing.JFrame;

/**
 * A plain window raise: brings the frame to the front as it is.
 */
public class PlainWindowRaiser extends WindowRaiser {

    public void applyRaise(JFrame frame) {
        frame.toFront();
    }
}
