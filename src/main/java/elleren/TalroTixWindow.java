/*
 * Cash-game lobby window that hides the given TableViewPanel and uses it as its layer, then
 * switches the table model's sub-view when it receives a game key as a string. Each of the five
 * known keys maps to one real-money cash GameType. For example, "7cs" selects CASH_REAL_7CS.
 */
package elleren;

import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.messages.MessageFormatter;
import app.table.LobbySelection;
import app.view.PanelController;
import app.view.StringListener;
import skin.AvatarSource;
import ui.table4.LobbyViewBase;
import ui.table4.TableViewPanel;

public class TalroTixWindow extends LobbyViewBase implements StringListener {
    public TalroTixWindow(TableViewPanel manager, AvatarSource avatarSource,
                          MessageFormatter messageLookup, LobbySelection lobbySelection) {
        // Fixed to cash mode, whatever key is accepted later.
        super(messageLookup, lobbySelection, GameMode.CASH);
        this.setController(new PanelController());
        manager.init(avatarSource);
        // The panel starts hidden, and this constructor never makes it visible.
        manager.setVisible(false);
        this.setLayer(manager);
    }

    @Override
    public void accept(String game) {
        // Keys must match exactly; an unknown key or a key in different case matches no case and
        // leaves the current sub-view unchanged.
        switch (game) {
            case "texas":
                this.tableModel.setSubView(GameType.CASH_REAL_TEXAS);
                break;
            case "omaha":
                this.tableModel.setSubView(GameType.CASH_REAL_OMAHA);
                break;
            case "5cd":
                this.tableModel.setSubView(GameType.CASH_REAL_5CD);
                break;
            case "7cs":
                this.tableModel.setSubView(GameType.CASH_REAL_7CS);
                break;
            case "telesina":
                this.tableModel.setSubView(GameType.CASH_REAL_TELESINA);
        }

    }
}
