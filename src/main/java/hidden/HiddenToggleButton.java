/*
 * An image radio button kept invisible, disabled and unselected; calls to setText, setVisible and
 * setEnabled are dropped and the matching getters report false.
 */
package hidden;

import java.awt.Graphics;

import app.swing.ImageRadioButton;

public class HiddenToggleButton extends ImageRadioButton {

    public HiddenToggleButton() {
        super.setVisible(false);
        super.setSelected(false);
        super.setEnabled(false);
    }

    /**
     * Only paintComponent is emptied, so JComponent.paint still paints the border and any children
     * around it.
     */
    @Override
    public void paintComponent(Graphics g) {
        // nop
    }

    @Override
    public void setEnabled(boolean enabled) {
        // nop
    }

    @Override
    public void setText(String t) {
        // nop
    }

    @Override
    public void setVisible(boolean aFlag) {
        // nop
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
