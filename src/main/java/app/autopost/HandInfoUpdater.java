/*
 * Posts a text summary of the current hand to a message sink whenever the hand's id is updated or
 * the hand is opened. It listens to hand events on the table context and to table-change events on
 * its current table. Before a table swap it detaches from the old table, and afterwards it
 * attaches to the new one. A builder from the factory assembles the summary lines in a fixed
 * order, and the sink displays the result.
 */
package app.autopost;

import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.layout2.MessageSink;
import app.table.AbstractTable;
import app.table.Table;
import table.TableContext;
import table.TableListener;

public class HandInfoUpdater implements HandEventListener, TableListener {

    private MessageSink table;
    private TableContext game;
    private final InfoTextBuilderFactory builderFactory;

    public HandInfoUpdater(MessageSink table, TableContext game, InfoTextBuilderFactory builderFactory) {
        this.table = table;
        this.game = game;
        this.builderFactory = builderFactory;
        register();
    }

    /**
     * Any exception while registering is swallowed, so construction still completes if the context
     * or its table cannot take listeners.
     */
    private void register() {
        try {
            game.addListener(this);
            game.getTable().addTableListener(this);
        } catch (Exception ignore) {
        }

    }

    private void unregister() {
        try {
            game.getTable().removeTableListener(this);
            game.removeListener(this);
        } catch (Exception ignore) {
        }

    }

    @Override
    public void onHandEvent(HandEvent e) {
        if (e.getType() == HandEventType.HAND_ID_UPDATED || e.getType() == HandEventType.OPENED) {
            postHandInfo();
        }
    }

    @Override
    public void onBeforeTableChange() {
        // This must run while getTable still returns the outgoing table, so that the listener
        // leaves that table before the swap.
        game.getTable().removeTableListener(this);
    }

    @Override
    public void onAfterTableChange() {
        game.getTable().addTableListener(this);
    }

    @Override
    public void onTableRemoved() {
        unregister();
    }

    private void postHandInfo() {
        Table hand = game.getTable();
        AbstractTable table = hand.getVariant();
        // The builder's pot and currency lines dereference these values, so when any of them is
        // missing nothing is posted.
        if (table == null || table.getCurrency() == null || table.getBettingType() == null) {
            return;
        }

        InfoTextBuilder gameInfoBuilder = builderFactory.create(hand);
        // The call order fixes each line's position among the arguments that the title pattern is
        // formatted with.
        gameInfoBuilder.addHandIdLine();
        gameInfoBuilder.addPotLine();
        gameInfoBuilder.addDealerLine();
        gameInfoBuilder.addCurrencyLine();
        gameInfoBuilder.addBlindsAnteLine();
        gameInfoBuilder.addBoardLine();
        String handInfoText = gameInfoBuilder.build();
        this.table.display(handInfoText);

    }

}
