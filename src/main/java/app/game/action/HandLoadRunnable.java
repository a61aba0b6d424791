/*
 * Background work for AsyncHandLoadAction. It turns the stakes, options and seats property sets of
 * the action's message into strategies with a StrategyFactory bound to the message's table, then
 * replaces each array with its copy filtered by the message's game type subscription. It writes
 * straight into the action's package-private fields. Only when hasHandData holds is a
 * HandRefreshRunnable queued on the Swing event thread to apply them; otherwise nothing more
 * happens.
 */
package app.game.action;

import app.lobby4.LobbyId;
import app.lobby2.PropertySet;
import factories.StrategyFactory;
import java.util.List;
import javax.swing.SwingUtilities;
import lobby3.LobbySubscription;
import app.game.model.GameStrategy;

class HandLoadRunnable implements Runnable {

    final AsyncHandLoadAction action;

    HandLoadRunnable(AsyncHandLoadAction action) {
        this.action = action;
    }

    @Override
    public void run() {

        final LobbyId table = action.message.getTable();
        final LobbySubscription subscription = action.message.getGameType();
        final List<PropertySet> stakes = (List<PropertySet>) action.message.getStakes();
        final List<PropertySet> options = (List<PropertySet>) action.message.getOptions();
        final List<PropertySet> seats = (List<PropertySet>) action.message.getSeats();

        final StrategyFactory factory = new StrategyFactory(action.resources, table);

        // Each array gets one slot per property set, so an empty list gives an empty array;
        // hasHandData then needs at least one of the three to be non-empty.
        action.stakeStrategies = new GameStrategy[stakes.size()];
        action.optionStrategies = new GameStrategy[options.size()];
        action.seatStrategies = new GameStrategy[seats.size()];

        for (int i = 0; i < stakes.size(); i++) {
            action.stakeStrategies[i] = factory.create(stakes.get(i));
        }
        for (int i = 0; i < options.size(); i++) {
            action.optionStrategies[i] = factory.create(options.get(i));
        }
        for (int i = 0; i < seats.size(); i++) {
            action.seatStrategies[i] = factory.create(seats.get(i));
        }

        action.stakeStrategies = action.filterStrategies(action.stakeStrategies, subscription);
        action.optionStrategies = action.filterStrategies(action.optionStrategies, subscription);
        action.seatStrategies = action.filterStrategies(action.seatStrategies, subscription);

        if (action.hasHandData()) {
            SwingUtilities.invokeLater(new HandRefreshRunnable(this));
        }
    }
}
