/*
 * Puts off handling of a busted client player until the current hand completes, using a two-state
 * machine. checkBusted moves it from idle to waiting when the player's stack is empty and no blind
 * amount is set. The next hand-complete event returns it to idle and runs TableResetAction, which
 * tells the game. reset throws the machine away and starts a new one in the idle state.
 */
package app.busted;

import app.base.HandEventListener;
import app.logging.Log;
import app.logging.LoggerAdapter;
import app.table.Table;
import events.EventSink;
import statemachine.StateMachine;
import statemachine.TransitionLogger;

public class BustedHandController extends HandEventListener {

    private EventSink executor;
    private StateMachine stateMachine;
    Table context;

    public BustedHandController(Table context) {
        this.executor = new LoggerAdapter(Log.getInstance());
        this.context = context;
        stateMachine = createStateMachine();
    }

    private StateMachine createStateMachine() {
        StateMachine machine = new StateMachine(BustedState.IDLE, new TransitionLogger(new app.log.bridge.LoggerAdapter(executor), this));
        machine.addTransition(BustedState.IDLE, ClientEvent.CLIENT_PLAYER_BUSTED_NO_PENDING_CHIPS_RESERVATION, BustedState.BUSTED_WAITING_FOR_HAND_COMPLETE);
        // Hand completion while idle is registered with no target state and no action.
        machine.addTransition(BustedState.IDLE, ClientEvent.HAND_COMPLETE);
        machine.addTransition(BustedState.BUSTED_WAITING_FOR_HAND_COMPLETE, ClientEvent.HAND_COMPLETE, BustedState.IDLE, new TableResetAction(this));
        return machine;
    }

    @Override
    public void checkBusted() {
        // Only the client player's status is checked. The busted event is held back while a chip
        // reservation is pending.
        if (context.getClientPlayer().isStackEmpty() && !context.getHandContext().hasBlindAmount()) {
            stateMachine.sendEvent(ClientEvent.CLIENT_PLAYER_BUSTED_NO_PENDING_CHIPS_RESERVATION);
        }
    }

    @Override
    public void onHandComplete() {
        stateMachine.sendEvent(ClientEvent.HAND_COMPLETE);
    }

    @Override
    public void reset() {
        // A new machine starts in IDLE and drops any pending busted state, so a bust seen before
        // the reset never runs TableResetAction.
        this.stateMachine = createStateMachine();
    }
}
