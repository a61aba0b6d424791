/*
 * Toggle dialog whose checkbox picks which of two actions runs when accept fires. Several sources
 * write the checkbox: notifyController checks it for SITTING_OUT, onEnter sets it to true, onLeave
 * sets it to false, and busy changes copy the busy flag. Whichever of these runs last decides the
 * next action. Both listeners are added in the constructor and removed in dispose.
 */
package app.tablepanel;

import app.messages.MessageFormatter;
import app.table2.TableBusyListener;
import app.table2.TableLifecycleListener;
import app.table2.TableSession;
import app.table4.BaseToggleDialog;
import app.table4.CheckBoxPanel;
import poker.session.SessionState;

public class TableCommandPanel extends BaseToggleDialog implements TableLifecycleListener, TableBusyListener {
    private final TableSession stateSource;
    private final Runnable leftAction;
    private final Runnable rightAction;

    public TableCommandPanel(MessageFormatter formatter, CheckBoxPanel controlPanel, Runnable leftAction, Runnable rightAction, TableSession stateSource) {
        super(formatter, controlPanel);
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.stateSource = stateSource;
        this.stateSource.addStartListener((TableLifecycleListener)this);
        this.stateSource.addBusyListener((TableBusyListener)this);
    }

    @Override
    public void accept(String actionCommand) {
        // The command string is ignored; only the checkbox state chooses, and a checked box means
        // rightAction.
        if (((CheckBoxPanel) getLayer()).isChecked()) {
            rightAction.run();
        }
        else {
            leftAction.run();
        }
    }

    @Override
    public void notifyController() {
        // Also sets the dialog active. Any state other than SITTING_OUT unchecks the box.
        setActive(true);
        ((CheckBoxPanel)getLayer()).setChecked(stateSource.currentState().equals(SessionState.SITTING_OUT));
    }

    @Override
    public void dispose() {
        super.dispose();
        stateSource.removeBusyListener((TableBusyListener)this);
        stateSource.removeStartListener((TableLifecycleListener)this);
    }

    @Override
    public void onEnter() {
        ((CheckBoxPanel)getLayer()).setChecked(true);
    }

    @Override
    public void onLeave() {
        ((CheckBoxPanel)getLayer()).setChecked(false);
    }

    @Override
    public void onBusyChanged(boolean busy) {
        ((CheckBoxPanel)getLayer()).setChecked(busy);
    }
}
