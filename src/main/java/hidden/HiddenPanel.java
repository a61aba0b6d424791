/*
 * A panel created invisible whose setVisible calls are ignored and whose paint draws nothing; its
 * enabled state is left alone.
 */
package hidden;

import java.awt.Graphics;

import javax.swing.JPanel;

public class HiddenPanel extends JPanel {

    public HiddenPanel() {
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

}
