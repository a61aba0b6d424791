/*
 * Button action that, when fired, first hides the given overlay panel and then calls
 * cancelTorraTro on the presenter; the label passed in becomes the action's name.
 */
package app.lobby.overlay;

import app.torratro.TorraTroPresenter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseAction extends AbstractAction {
    final OverlayPanel panel;
    final TorraTroPresenter callback;

    CloseAction(OverlayPanel panel, String label, TorraTroPresenter cancelCallback) {
        super(label);
        this.panel = panel;
        this.callback = cancelCallback;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.hide();
        callback.cancelTorraTro();
    }
}
