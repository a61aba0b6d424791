/*
 * Keeps a reference to the options panel, and since it overrides no MouseAdapter method, each
 * mouse event it gets is ignored.
 */
package app.options;

import java.awt.event.MouseAdapter;

class OptionsMouseListener extends MouseAdapter {

    final OptionsPanel panel;

    OptionsMouseListener(OptionsPanel panel) {
        this.panel = panel;
    }
}
