package app.waitinglist;

import app.table.GameRules;

/**
 * Turns the waiting-list subscription on while a waiting-list tab is selected, and refreshes it
 * on demand.
 */
public class WaitingListControl {
    private final WaitingListSubscriptionManager manager;
    private final GameRules rules;

    public WaitingListControl(WaitingListSubscriptionManager manager, GameRules rules) {
        this.manager = manager;
        this.rules = rules;
    }

    public void enable() {
        manager.setActive(true);
    }

    public void disable() {
        manager.setActive(false);
    }

    public void refresh() {
        manager.refresh();
    }
}
