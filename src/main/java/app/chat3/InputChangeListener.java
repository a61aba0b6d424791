/*
 * Forwards every document change of the chat input (insert, removal or attribute change) as
 * ACTION_MESSAGE_CHANGED on the view's dispatcher. The presenter then checks the CHAT focus block
 * again after each edit.
 */
package app.chat3;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class InputChangeListener implements DocumentListener {
    final ChatDialogView view;

    InputChangeListener(ChatDialogView view) {
        this.view = view;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        view.dispatcher.accept("ACTION_MESSAGE_CHANGED");
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        view.dispatcher.accept("ACTION_MESSAGE_CHANGED");
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        view.dispatcher.accept("ACTION_MESSAGE_CHANGED");
    }
}
