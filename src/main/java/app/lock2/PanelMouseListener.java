/*
 * Mouse listener with no overridden handlers. Attached to the unlock dialog, it makes the dialog
 * receive clicks instead of the card panel behind it.
 */
package app.lock2;

import java.awt.event.MouseAdapter;

class PanelMouseListener extends MouseAdapter
{
    final LockPanel owner;
    
    PanelMouseListener(final LockPanel owner)
    {
        this.owner = owner;
    }
}
