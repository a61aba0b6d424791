/*
 * Idle-timer action that moves the lock panel's card layout on by one. With two cards, next wraps
 * from the dialog back to the lock card; the timer stops once the dialog hides.
 */
package app.lock2;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class PanelSwitchActionListener implements ActionListener
{
    final CardLayout layout;
    final JPanel panel;
    final LockPanel owner;
    
    PanelSwitchActionListener(final LockPanel owner, final CardLayout layout, final JPanel panel)
    {
        this.owner = owner;
        this.layout = layout;
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent e)
    {
        layout.next(panel);
     }
}
