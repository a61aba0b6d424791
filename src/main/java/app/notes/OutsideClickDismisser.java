/*
 * Lets the menu's transparent top backdrop pass presses through to the component under it. When
 * the mouse leaves the backdrop, it asks the menu listener to close and then to save.
 */
package app.notes;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class OutsideClickDismisser implements MouseListener {

    private JPanel backdrop;
    final NoteMenuPanel menu;

    public OutsideClickDismisser(NoteMenuPanel noteMenuPanel, JPanel backdropPanel) {
        this.menu = noteMenuPanel;
        this.backdrop = backdropPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent me) {
        dismissAt(me);
    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    // Forwards the press to the component lying beneath the transparent backdrop.
    private void dismissAt(MouseEvent me) {
        // Hiding the backdrop first keeps getDeepestComponentAt from returning the backdrop
        // itself. Both exit paths show the backdrop again.
        backdrop.setVisible(false);
        Point pointInMenu = SwingUtilities.convertPoint(backdrop, me.getPoint(), menu);
        Component behindBackdrop = SwingUtilities.getDeepestComponentAt(menu, pointInMenu.x, pointInMenu.y);
        if (behindBackdrop == null) {
            backdrop.setVisible(true);
            return;
        }
        // The press is rebuilt with the target as its source and the point in the target's
        // coordinates. The id, time, modifiers, click count and popup flag are kept.
        Point restoredPoint = SwingUtilities.convertPoint(backdrop, me.getPoint(), behindBackdrop);
        MouseEvent mouseEvent = new MouseEvent(behindBackdrop, me.getID(), me.getWhen(), me.getModifiers(), restoredPoint.x, restoredPoint.y, me.getClickCount(), me.isPopupTrigger());
        behindBackdrop.dispatchEvent(mouseEvent);
        backdrop.setVisible(true);
    }


    @Override
    public void mouseExited(MouseEvent e) {
        // Close is sent before save; the save step reads the note's classification from the model.
        menu.listener.accept("close_menu");
        menu.listener.accept("save_notes");
    }
}
