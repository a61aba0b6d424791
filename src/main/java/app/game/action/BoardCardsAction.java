package app.game.action;

import app.messages.MessageFormatter;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.HandEvaluationIndication;

public class BoardCardsAction extends TableAction {

    private final HandEvaluationIndication indication;
    private final MessageFormatter formatter;

    public BoardCardsAction(HandEvaluationIndication indication, TableRegistry table, MessageFormatter formatter) {
        super(table);
        this.indication = indication;
        this.formatter = formatter;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(indication.getContext());
        BetCalculator updater = new BetCalculator(formatter);
        // The evaluation goes to the hand context's own seat, not to a seat named in the
        // indication. A new updater is built per run.
        updater.applyHand(table, table.getHandContext().getSeatIndex(), indication.getHandEval());
    }

}
