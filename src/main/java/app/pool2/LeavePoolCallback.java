package app.pool2;

import app.logging.Log;
import app.visitor.ReserveEventListener;
import app.wrap.ClientMessageVisitor;
import poker.model.SessionEvent;

/**
 * Sends the leave request for a pool session and then removes itself.
 */
class LeavePoolCallback extends ReserveEventListener {
    
    /** The connection used to send the leave request. */
    private ClientMessageVisitor response;
        
    /** The task that created this callback. */
    final LeavePoolSessionTask task;

    LeavePoolCallback( LeavePoolSessionTask task ) {
        this.task = task;
    }
    
    /**
     * Store the connection.
     */
    @Override
    public void setListener( ClientMessageVisitor response ) {
        // Must be set before onStart runs, which uses the connection without a null check.
        this.response = response;
    }
    
    /**
     * Send the leave request and stop listening.
     */
    @Override
    public void onStart() {
        Log.getInstance().debug( this, "Requesting to leave session: " + task.session + "from pool." );
        response.visit( new SessionEvent( task.session.getName() ) );
        // Removed right after sending, so each task sends its leave request only once, even if the
        // connection is made again.
        task.sessionManager.onViewRemoved( task.session.getId(), this );
    }

}
