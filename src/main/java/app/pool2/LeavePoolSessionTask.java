package app.pool2;

import app.game2.GameSessionKey;
import app.logging.Log;
import app.visitor.PoolListener;

/**
 * Leave a pool session.
 */
public class LeavePoolSessionTask implements Runnable {

    /** The session manager. */
    final PoolListener sessionManager;

    /** The pool session to leave. */
    final GameSessionKey session;

    /**
     * Create a new command to leave a pool session.
     * 
     * @param sessionManager An active session manager.
     * @param session        An active pool session.
     */
    public LeavePoolSessionTask( PoolListener sessionManager, GameSessionKey session ) {
        this.sessionManager = sessionManager;
        this.session = session;
    }

    /**
     * Sends nothing by itself; the registered callback sends the leave request on the next connect
     * event.
     */
    @Override
    public void run() {
        Log.getInstance().debug( this, "Running LeavePoolSessionCommand for session: " + session);
        // The session id used here is the one the callback uses to remove itself, so both must
        // match.
        sessionManager.onViewAdded( session.getId(), new LeavePoolCallback( this ) );
    }
    
}
