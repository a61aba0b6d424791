/*
 * Tab action that sends one fixed message to a StringListener and then starts the ChatCallbacks,
 * so every action repeats the same message.
 */
package app.lobby7;

import app.tabs2.ActionCallback;
import app.view.StringListener;
import chat.room.ChatCallbacks;

public class ViewCallback implements ActionCallback {
    private StringListener view;
    private String message;
    private ChatCallbacks onDone;

    public ViewCallback(StringListener view, String message, ChatCallbacks onDone) {
        this.view = view;
        this.message = message;
        this.onDone = onDone;
    }

    @Override
    public void onAction() {
        view.accept(message);
        this.onDone.start();
    }
}
