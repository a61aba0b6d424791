/*
 * Base for bringing a frame forward; raiseWindow delegates to the subclass's applyRaise.
 */
package app.focus;

import javax.swing.JFrame;

public abstract class WindowRaiser {

    public void raiseWindow(JFrame frame) {
        applyRaise(frame);
    }


    public abstract void applyRaise(JFrame frame);
}
