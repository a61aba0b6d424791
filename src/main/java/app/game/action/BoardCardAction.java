/*
 * Applies an auto-in-turn options indication. It maps each offered option into a list in order,
 * treating a missing list as empty, and maps the current selection separately. Both are stored in
 * the hand context, and the game is asked to show them.
 */
package app.game.action;

import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import poker.action.AutoActionType;
import java.util.Collection;
import java.util.List;
import java.util.LinkedList;
import poker.translate.AutoOptionMapper;
import poker.messages.AutoInTurnOptionsIndication;
import poker.messages2.AutoInTurnOption;

public class BoardCardAction extends TableAction {
    private AutoInTurnOptionsIndication broadcast;

    public BoardCardAction(AutoInTurnOptionsIndication autoOptions, TableRegistry tr) {
        super(tr);
        broadcast = autoOptions;
    }

    @Override
    void execute() {

        Table table = getTable().getTable(broadcast.getContext());
        ClientInfo clientInfo = table.getHandContext();




        Collection<AutoActionType> options = new LinkedList<AutoActionType>();
        if (broadcast.getOptions() != null) {
            for (AutoInTurnOption autoInTurnOption : (List<AutoInTurnOption>) broadcast.getOptions()) {
                AutoActionType option = AutoOptionMapper.toAutoOption(autoInTurnOption);

                options.add(option);
            }
        }

        // The selection is mapped on its own, not looked up in the options list, so it is stored
        // even when it is not among the offered options.
        AutoActionType autoActionType = AutoOptionMapper.toAutoOption(broadcast.getCurrentSelection());
        clientInfo.setAutoAction(autoActionType);

        clientInfo.setAutoActions(options);

        table.getGame().showActions(options, autoActionType);

    }
}
