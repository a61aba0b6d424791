/*
 * Makes a classification toggle act on mouse press and report the choice to the menu's listener.
 */
package app.notes;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JToggleButton;

class ClassificationButtonListener implements MouseListener {

    final NoteMenuPanel menu;
    private JToggleButton button;

    public ClassificationButtonListener(NoteMenuPanel panel, JToggleButton classificationButton) {
        this.menu = panel;
        this.button = classificationButton;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Pressing a selected toggle clears the choice by selecting the menu's hidden button in
        // the same group. Pressing an unselected toggle selects it and sends its key from
        // buttonKeys, such as selected_classification_2.
        if (button.isSelected()) {
            selectNone();
        } else {
            select();
        }
    }

    private void select() {
        button.setSelected(true);
        // menu.listener must already be set; otherwise this line throws NullPointerException.
        menu.listener.accept((String) menu.buttonKeys.get(button));
    }

    private void selectNone() {
        menu.hiddenButton.setSelected(true);
        menu.listener.accept("no_classification_selection");
    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }
}
