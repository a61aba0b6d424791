package app.game.permissions;

import app.block.ExecutionBlockCheck;
import app.clientlock.ClientLock;
import credits.MonetaryType;

/**
 * Reports an action as blocked whenever the {@link ClientLock} is locked.
 */
public class ActionPermissionChecker  implements ExecutionBlockCheck{
    private final ClientLock state;

    public ActionPermissionChecker(ClientLock state) {
        this.state = state;
    }
    
    /**
     * The action argument is ignored, so every action is blocked while the lock is held. The lock
     * state is read on each call, never cached.
     */
    @Override
    public boolean isBlocked(MonetaryType action) {
        return state.isLocked();
    }

}
