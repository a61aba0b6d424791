/*
 * Action that answers any action event by calling doClick on its stored ActionButton; the event
 * itself is not passed on.
 */
package app.ui.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.swing.ActionButton;

class ProxyClickAction extends AbstractAction {

    final ComponentFactory owner;
    private ActionButton button;

    ProxyClickAction(ComponentFactory owner, ActionButton b) {
        this.owner = owner;
        button = b;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        button.doClick();
    }

}
