/*
 * Shows its table view only while the lobby selection's current lobby is the game mode given at
 * construction. Each time that lobby becomes the top view, it reruns the selected tab's action.
 */
package ui.table4;

import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.lobby4.GameMode;
import app.messages.MessageFormatter;
import app.table.LobbySelection;
import app.view.PanelLayer;

public abstract class LobbyViewBase extends PanelLayer implements TextEventListener {
    protected LobbySelection tableModel;
    private GameMode seat;
    
    public LobbyViewBase(MessageFormatter f, LobbySelection tableModel, GameMode m) {
        super(f);
        this.tableModel = tableModel;
        this.seat = m;
        tableModel.addTextEventListener(this);
    }
   
    @Override
    public void onTextEvent(TextEvent e) {
        if (ViewType.LOBBY_TOP_VIEW.equals(e.getType())) {
            // The lobby is compared by identity. The layer must be a TableView, or the casts below
            // throw.
            boolean active = tableModel.getLobby() == seat;
            
            ((TableView) getLayer()).getContainer().setVisible(active);
            if (active) {
                ((TableView) getLayer()).getSelectedTab().runAction();
            }
        }
    }
    
}
