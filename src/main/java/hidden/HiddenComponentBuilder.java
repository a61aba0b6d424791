/*
 * A text area created with fixed text that is never drawn, cannot be shown or enabled through its
 * setters, and reports itself invisible and disabled.
 */
package hidden;

import java.awt.Graphics;

import app.swing.TextArea2;

public class HiddenComponentBuilder extends TextArea2 {

    public HiddenComponentBuilder() {
        // The text goes to the TextArea2 constructor; nothing here renders it.
        super("Null component builder");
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
