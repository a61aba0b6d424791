/*
 * A check box that starts and stays invisible, disabled and unchecked: the overriding setters drop
 * every call, the getters report false, and paint draws nothing.
 */
package hidden;

import java.awt.Graphics;

import javax.swing.JCheckBox;

public class HiddenCheckBox extends JCheckBox {

    /**
     * The super setters are used because the overrides below discard their argument, so only the
     * constructor can set these states.
     */
    public HiddenCheckBox() {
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
