/*
 * Action listener that calls onSelect on its TabCallbacks target for every action event; the event
 * itself is not passed on.
 */
package app.ui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.tabs2.TabCallbacks;

class DelegatingActionListener implements ActionListener {

    final TabCallbacks target;
    final ComponentFactory owner;

    DelegatingActionListener(ComponentFactory owner, TabCallbacks target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSelect();
    }

}
