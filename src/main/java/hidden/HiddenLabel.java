package hidden;

import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * Label for a removed skin element: never paints and stays hidden.
 */
public class HiddenLabel extends JLabel {

    public HiddenLabel() {
        // Set through super because setVisible below ignores every call.
        super.setVisible(false);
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
    public boolean isVisible() {
        return false;
    }
}
