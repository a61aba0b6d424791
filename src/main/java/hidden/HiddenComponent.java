/*
 * An image panel built with two null arguments and kept hidden and disabled; paint draws nothing
 * and any state passed to setState is dropped.
 */
package hidden;

import java.awt.Graphics;

import app.swing.StatefulImagePanel;

public class HiddenComponent extends StatefulImagePanel {

    public HiddenComponent() {
        // The visibility and enabled overrides ignore their argument, so the constructor sets both
        // through super.
        super(null, null);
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

    @Override
    public void setState(Object state) {
        // nop
    }
}
