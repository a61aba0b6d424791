/*
 * A text button created with empty text and kept invisible; setVisible calls are dropped and its
 * own content is not painted.
 */
package hidden;

import java.awt.Graphics;

import app.swing.TextButton;

public class HiddenToggleItem extends TextButton {

    public HiddenToggleItem() {
        super("", null);
        super.setVisible(false);
        // setEnabled is not overridden in this class, so this call goes to TextButton's own
        // setter.
        setEnabled(false);
    }

    @Override
    public void setVisible(boolean aFlag) {
        // nop
    }

    @Override
    protected void paintComponent(Graphics g) {
        // nop
    }

}
