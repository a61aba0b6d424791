/*
 * Tied to the dialog card's container. Showing it starts the idle timer and locks focus on the
 * password field; hiding it stops the timer and releases that lock.
 */
package app.lock2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VisibilityListener extends ComponentAdapter
{
    final LockPanel owner;
    
    VisibilityListener(final LockPanel owner)
    {
        this.owner = owner;
    }

    public void componentShown(final ComponentEvent e)
    {
        owner.idleTimer.restart();
        
        owner.showPasswordPrompt();
    }
            
    public void componentHidden(final ComponentEvent e)
    {
        owner.idleTimer.stop();
                
        owner.clearPassword();
    }
}
