package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import poker.game.GamePhase;
import poker.messages.GameStateTransitionBroadcast;

/**
 * The hand moved to another phase: the table takes it, and the game hears of the change.
 */
public class ActionRulesUpdater extends TableAction {
    private final GameStateTransitionBroadcast broadcast;

    public ActionRulesUpdater(GameStateTransitionBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        GamePhase oldPhase = toPhase(broadcast.oldState.getKey());
        GamePhase newPhase = toPhase(broadcast.newState.getKey());
        table.setHandPhase(newPhase);
        table.getGame().onPhaseChanged(oldPhase, newPhase);
    }

    /**
     * The server's game states are the phases in their declared order; others are UNDEFINED.
     */
    static GamePhase toPhase(int key) {
        GamePhase[] phases = GamePhase.values();
        return key >= 0 && key < phases.length ? phases[key] : GamePhase.UNDEFINED;
    }
}
