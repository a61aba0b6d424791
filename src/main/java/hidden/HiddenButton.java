/*
 * A button that starts and stays invisible, disabled and unselected: its overriding setters
 * discard every call, the getters report false, and painting draws nothing.
 */
package hidden;

import java.awt.Graphics;

import javax.swing.JButton;

public class HiddenButton extends JButton {

    /**
     * The super setters are called directly because this class's own setVisible and setEnabled
     * ignore their argument.
     */
    public HiddenButton() {
        super.setVisible(false);
        super.setEnabled(false);
        super.setSelected(false);
    }

    @Override
    public void paint(Graphics g) {
        // nop
    }

    @Override
    public void setVisible(boolean aFlag) {
        // nop
    }

    @Override
    public void setEnabled(boolean enabled) {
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
