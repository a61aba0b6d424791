/*
 * Seat dialog with a message and two buttons that runs one of two actions by button command. Its
 * texts come from DialogTexts: the idle text, the sit-in caption and the leave-table caption.
 * notifyController and onAutoAction make it visible exactly when the TableSession state is
 * anything but SITTING_IN, and busy changes switch its active state. The busy listener is added at
 * construction and removed in dispose.
 */
package app.tablepanel;

import app.dialog2.DialogTexts;
import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.table.seat2.BaseActionDialog;
import app.table2.TableBusyListener;
import app.table2.TableSession;
import app.view.StringListener;
import poker.session.SessionState;
import table.TableContext;

public class TablePanel extends BaseActionDialog implements TableBusyListener, StringListener {
    private final Runnable leftAction;
    private final Runnable rightAction;
    private final TableSession stateSource;

    public TablePanel(SeatLayout seatLayout, TableContext context, Runnable leftAction, Runnable rightAction, TableSession stateSource) {
        super(context.getMessageFormatter());
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.stateSource = stateSource;
        DialogTexts texts = new DialogTexts(context.getMessageFormatter());
        DialogView view = new DialogView(this, context.getComponentFactory());
        view.applyLayout(seatLayout);
        setLayer(view);
        view.setTitle("");

        String offlineText = texts.getIdleText();
        String caption0    = texts.getSitInCaption();
        String caption1    = texts.getLeaveTableCaption();

        view.setMessage(offlineText);
        view.setLeftButtonText(caption0);
        view.setLeftButtonVisible(true);
        view.setRightButtonText(caption1);
        view.setRightButtonVisible(true);

        registerStateListener();
    }

    private void registerStateListener() {
        stateSource.addBusyListener(this);
    }

    private void unregisterStateListener() {
        stateSource.removeBusyListener(this);
    }

    @Override
    public void notifyController() {
        super.notifyController();
        // Example: SITTING_OUT gives shown = true, and SITTING_IN gives false.
        boolean shown = !stateSource.currentState().equals(SessionState.SITTING_IN);
        ((DialogView)getLayer()).setVisible(shown);
    }

    @Override
    public void dispose() {
        super.dispose();
        unregisterStateListener();
    }

    @Override
    public void accept(String actionCommand) {
        // Only these two commands run an action, and any other command is ignored. A null command
        // throws on equals.
        if (actionCommand.equals("ACTION_LEFT")) {
            leftAction.run();
        }
        else if (actionCommand.equals("ACTION_RIGHT")) {
            rightAction.run();
        }
    }

    @Override
    public void onBusyChanged(boolean busy) {
        // Active follows the busy flag directly: true activates and false deactivates.
        setActive(busy);
    }

    @Override
    public void onAutoAction() {
        // Same visibility rule as notifyController, but without calling super.notifyController
        // first.
        boolean shown = !stateSource.currentState().equals(SessionState.SITTING_IN);
        ((DialogView)getLayer()).setVisible(shown);
    }
}
