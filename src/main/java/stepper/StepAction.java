/*
 * A Swing action that turns its action command into one step on a StepListener: "INCREASE" calls
 * increase and "DECREASE" calls decrease.
 */
package stepper;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StepAction extends AbstractAction {
    private final StepListener listener;

    public StepAction(StepListener listener) {
        this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Matching is exact and case-sensitive; any other command, or a null one, does nothing.
        String cmd = event.getActionCommand();
        if ("INCREASE".equals(cmd)) {
            listener.increase();
        } else if ("DECREASE".equals(cmd)) {
            listener.decrease();
        }
    }
}
