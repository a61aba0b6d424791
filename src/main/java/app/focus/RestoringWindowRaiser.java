package app.focus;

import java.awt.Frame;

import javax.swing.JFrame;

/**
 * A restoring window raise: sets the frame to Frame.NORMAL before
 * calling frame.toFront(), so an iconified window is restored too.
 */
public class RestoringWindowRaiser extends WindowRaiser {

    public void applyRaise(JFrame frame) {
        // Restore first; bringing an iconified frame to the front alone would leave it minimised.
        frame.setState(Frame.NORMAL);
        frame.toFront();
    }
}
