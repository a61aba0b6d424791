/*
 * A combo box kept invisible and disabled for its whole life, with paint drawing nothing; unlike
 * the hidden button and check box, selection is left to JComboBox.
 */
package hidden;

import java.awt.Graphics;

import javax.swing.JComboBox;

public class HiddenComboBox extends JComboBox {

    public HiddenComboBox() {
        // The overrides of both setters ignore their argument, so the initial states are set
        // through super.
        super.setVisible(false);
        super.setEnabled(false);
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
    public boolean isEnabled() {
        return false;
    }
}
