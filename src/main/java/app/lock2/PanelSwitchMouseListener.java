/*
 * Moves the card layout on by one at each mouse release over the card panel or the info text, so a
 * click on the lock card opens the password dialog; CardLayout.next wraps after the last card.
 */
package app.lock2;

import java.awt.CardLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class PanelSwitchMouseListener extends MouseAdapter
{
    final CardLayout layout;
    final JPanel panel;
    final LockPanel owner;
    
    PanelSwitchMouseListener(final LockPanel owner, final CardLayout layout, final JPanel panel)
    {
        this.owner = owner;
        this.layout = layout;
        this.panel = panel;
    }

    public void mouseReleased(final MouseEvent e)
    {
        layout.next(panel);
    }
}
