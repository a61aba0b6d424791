/*
 * Maps the option in an auto-in-turn change indication and stores it as the hand context's auto
 * action. The game then selects it, so the hand context already holds the option when the game is
 * told.
 */
package app.game.action;

import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import poker.action.AutoActionType;
import poker.translate.AutoOptionMapper;
import poker.messages.AutoInTurnChangeIndication;

public class HoleCardAction extends TableAction {
    private AutoInTurnChangeIndication broadcast;

    public HoleCardAction(AutoInTurnChangeIndication autoInTurnChanged, TableRegistry tr) {
        super(tr);
        broadcast = autoInTurnChanged;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        ClientInfo info = table.getHandContext();
        final AutoActionType option = AutoOptionMapper.toAutoOption(broadcast.getOption());
        info.setAutoAction(option);
        table.getGame().selectAction(option);

    }
}
