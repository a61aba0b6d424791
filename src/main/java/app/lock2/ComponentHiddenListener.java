/*
 * When the lock panel is hidden, flips the card panel back to its first card, the "lock" card, so
 * the next time the lock screen shows it starts from the lock message and not the password dialog.
 */
package app.lock2;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

class ComponentHiddenListener extends ComponentAdapter
{
    final CardLayout layout;
    final JComponent component;
    final LockPanel owner;
    
    ComponentHiddenListener(final LockPanel owner, final CardLayout layout, final JComponent component)
    {
        this.owner = owner;
        this.layout = layout;
        this.component = component;
    }
    
    public void componentHidden(final ComponentEvent e)
    {
        layout.first(component);
    }
}
