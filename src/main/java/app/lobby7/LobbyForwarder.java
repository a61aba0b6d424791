/*
 * Hands each view the PopupManager produces to LobbyController.showLayer, so popups join the
 * controller's layer stack like any other layer.
 */
package app.lobby7;

import app.popup.ViewConsumer;
import app.view.PanelLayer;

class LobbyForwarder implements ViewConsumer
{
    final LobbyController lobby;
    
    LobbyForwarder(final LobbyController lobby) {
        this.lobby = lobby;
    }
    
    @Override
    public void consume(final PanelLayer panelLayer) {
        this.lobby.showLayer(panelLayer);
    }
}
