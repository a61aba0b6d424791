/*
 * Passes each Swing action event's command string to the inherited StringBroadcaster accept,
 * reaching the listeners that FoldViewButtonPanel adds.
 */
package app.dorvavik;

import app.view.StringBroadcaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FoldButtonActionListener extends StringBroadcaster implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
        accept(event.getActionCommand());
    }
}
