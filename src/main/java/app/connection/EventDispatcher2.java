package app.connection;

import com.melvanix.gfp.client.ErrorCode;

/**
 * Called by the transport. The source must be the object passed to ConnectionFactory.connect,
 * because ConnectionManager casts it to Connection.
 */
public interface EventDispatcher2 {
    /** Dispatch status for connection. */
    public void dispatchStatus(final Object source, final ErrorCode status);    
	/** Dispatch data received from connection. */
	public void dispatchData(final Object source, final byte[] data);
    /** Dispatch that connection was opened. */
    public void dispatchConnected(final Object source);
    /** Dispatch that connection has failed to open. */
    public void dispatchFailed(final Object source, final Exception cause);
    /** Dispatch that connection has encountered an error. */
    public void dispatchConnectionError(final Object source);	
}
