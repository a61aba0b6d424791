package app.lobby7;

import app.events2.LifecycleListener;
import app.lobby.overlay.OverlayPanel;

/**
 * Opening shows progress through the PopupManager id registered in startTorraTro. Closing or
 * finishing hides the panel directly.
 */
class TorraTroListener implements LifecycleListener
{
    final OverlayPanel progressDialog;
    final LobbyController lobby;
    
    TorraTroListener(final LobbyController lobby, final OverlayPanel progressDialog) {
        this.lobby = lobby;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public void onOpen() {
        this.lobby.dialogs.trigger("QUICK_SEAT_PROGRESS_DIALOG_ID");
    }
    
    @Override
    public void onClose() {
        this.progressDialog.hide();
    }
    
    @Override
    public void onFinish() {
        this.progressDialog.hide();
    }
}
