/*
 * Swing action bound to one function key; when fired it sends that key's name through the owning
 * panel's dispatcher, the same path that button clicks take.
 */
package app.actionpanel;

import app.layout2.KeyCode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionButtonAction extends AbstractAction {
   final ActionButtonPanel owner;
   private KeyCode key;

    ActionButtonAction(ActionButtonPanel owner, KeyCode key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.dispatcher.accept(this.key.getName());
    }
}
