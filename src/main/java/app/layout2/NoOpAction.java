/*
 * Action that does nothing, to which JPanelLayer binds key strokes.
 */
package app.layout2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class NoOpAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) { }
}
