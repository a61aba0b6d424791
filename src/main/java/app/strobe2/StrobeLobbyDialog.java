/*
 * Lobby view for STROBE mode that hosts a TableViewPanel as its layer, initialized from the skin
 * and hidden at first. When it receives the nickname "texas", the same string StrobeLobbyBuilder
 * gives its ViewCallback, it switches the table model to the STROBE sub-view.
 */
package app.strobe2;

import skin.AvatarSource;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.messages.MessageFormatter;
import app.table.LobbySelection;
import app.view.PanelController;
import app.view.StringListener;
import ui.table4.LobbyViewBase;
import ui.table4.TableViewPanel;

public class StrobeLobbyDialog extends LobbyViewBase implements StringListener {

    public StrobeLobbyDialog(TableViewPanel presenter, AvatarSource avatarSource, MessageFormatter formatter, LobbySelection selection) {
        super(formatter, selection, GameMode.STROBE);

        PanelController controller = new PanelController();
        setController(controller);

        presenter.init(avatarSource);
        presenter.setVisible(false);
        setLayer(presenter);
    }

    @Override
    public void accept(String nickname) { if(nickname.equals("texas")) tableModel.setSubView(GameType.STROBE); }

}
