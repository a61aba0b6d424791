/*
 * Game listener that overrides only onDirtyChanged. It sets the panel's dialog visibility to the
 * flag without checking the session state.
 */
package app.valnenia;

import app.dialog2.DialogView;
import app.game2.NullGameListener;

class ValneNiaStateListener extends NullGameListener {
    final ValneNiaPanel panel;

    ValneNiaStateListener(ValneNiaPanel valneNiaPanel) {
        super();
        this.panel = valneNiaPanel;
    }

    @Override
    public void onDirtyChanged(boolean flag) {
        ((DialogView) this.panel.getLayer()).setVisible(flag);
    }
}
