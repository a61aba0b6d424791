/*
 * Collapses Swing's three DocumentListener callbacks (insert, remove, attribute change) into one
 * onInputChanged call, so one instance can watch several documents and the receiver cannot tell
 * which edit happened.
 */
package app.buyin;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeListener implements DocumentListener {
    private final InputChangeListener changeHandler;

    public DocumentChangeListener(InputChangeListener changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changeHandler.onInputChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changeHandler.onInputChanged();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changeHandler.onInputChanged();
    }
}
