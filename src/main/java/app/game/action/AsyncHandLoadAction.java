/*
 * Builds game strategies from a seating info message off the calling thread and hands them to the
 * game rules. shouldRun starts a HandLoadRunnable on a new thread and returns false, so the
 * TableAction template never calls execute. That runnable fills the three strategy arrays and
 * filters them by the message's subscription. When hasHandData holds, it queues sendHandToServer
 * on the Swing event thread, which applies the strategies and then clears the arrays.
 */
package app.game.action;

import app.lobby4.GameType;
import app.game.rules.LobbySubscriptions;
import app.messages2.SeatingInfoMessage;
import app.table.GameRules;
import app.table.TableRegistry;
import lobby3.LobbySubscription;
import resources.StrategyResources;
import app.game.model.GameStrategy;

public class AsyncHandLoadAction extends TableAction {

    SeatingInfoMessage message;
    GameStrategy[] stakeStrategies;
    GameStrategy[] optionStrategies;
    GameStrategy[] seatStrategies;
    private LobbySubscriptions subscriptions;
    private final GameRules rules;
    final StrategyResources resources; //Package-private so HandLoadRunnable can access it.

    public AsyncHandLoadAction(SeatingInfoMessage handDataMessage, TableRegistry tableRegistry, LobbySubscriptions subs, GameRules rules, StrategyResources resources) {
        super(tableRegistry);
        this.message = handDataMessage;
        subscriptions = subs;
        this.rules = rules;
        this.resources = resources;
    }

    @Override
    public boolean shouldRun() {
        Thread thread = new Thread(new HandLoadRunnable(this));
        thread.start();

        return false;
    }

    /**
     * Returns a new array of the same length in which each element is what filterBy gives for that
     * subscription; the input array is only read, never changed.
     */
    GameStrategy[] filterStrategies(GameStrategy[] strategies, LobbySubscription sub) {
        GameStrategy[] filteredStrategies = new GameStrategy[strategies.length];
        for (int i = 0; i < strategies.length; i++) {
            GameStrategy strategy = strategies[i];
            filteredStrategies[i] = strategy.filterBy(sub);
        }
        return filteredStrategies;
    }
    /**
     * Dummy method, isn't used. Work is done in the runnable.
     */
    @Override
    public void execute() {

    }

    void sendHandToServer(){
        GameType type = subscriptions.originOf(message.getGameType());
        rules.applyStrategies(type,
                              stakeStrategies,
                              optionStrategies,
                              seatStrategies);
        // Clearing all three arrays makes hasHandData false again until another load fills them.
        stakeStrategies = optionStrategies = seatStrategies = null;
    }

    final boolean hasHandData() {
        return stakeStrategies != null && optionStrategies != null
                && seatStrategies != null
                && (stakeStrategies.length > 0 || optionStrategies.length > 0 || seatStrategies.length > 0);
    }
}
