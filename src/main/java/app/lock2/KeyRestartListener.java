/*
 * Restarts the lock panel's idle timer on each key release in the password field.
 */
package app.lock2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyRestartListener extends KeyAdapter
{
    final LockPanel owner;
    
    KeyRestartListener(final LockPanel owner)
    {
        this.owner = owner;
    }

    public void keyReleased(final KeyEvent e)
    {
        owner.idleTimer.restart();
        
        // Enter is skipped because it submits the password; any other key hides the previous
        // error.
        if(e.getKeyCode() != KeyEvent.VK_ENTER) {
            owner.errorLabel.setVisible(false);
        }
    }
}
