/*
 * Tab action for the waiting-list tab that sends one of two messages, chosen by the state of the
 * composite panel, and then starts the ChatCallbacks.
 */
package app.lobby7;

import app.sng.views.SngCompositePanel;
import app.tabs2.ActionCallback;
import app.view.StringListener;
import chat.room.ChatCallbacks;

class WaitingListCallback implements ActionCallback {
    private SngCompositePanel waitingList;
    private StringListener view;
    private ChatCallbacks onDone;
    private String yesMessage;
    private String noMessage;

    WaitingListCallback(SngCompositePanel waitingList, StringListener view,
                        ChatCallbacks onDone, String yesMessage, String noMessage) {
        this.waitingList = waitingList;
        this.view = view;
        this.onDone = onDone;
        this.yesMessage = yesMessage;
        this.noMessage = noMessage;
    }

    @Override
    public void onAction() {
        // Read again on each action, so the message follows the panel's current state: yesMessage
        // while running entries are visible, noMessage otherwise.
        if (this.waitingList.isRunningVisible()) {
            this.view.accept(yesMessage);
        } else {
            this.view.accept(noMessage);
        }
        // Runs after either message, so the host starts whichever branch was taken.
        this.onDone.start();
    }
}
