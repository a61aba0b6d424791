package app.connection;

import app.executor.SerialExecutor;
import com.melvanix.gfp.client.ErrorCode;
import logging.Logger2;
import logging.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tracks open connections and hands every transport event to the executor before any Connection
 * handler is called.
 */
public class ConnectionManager implements EventDispatcher2 {
    final Logger2 logger;
    final Set connections;
    private final SerialExecutor executor;
    private ConnectionFactory transport;

    public ConnectionManager(final SerialExecutor executor, final ConnectionFactory transport) {
    	logger = LoggerFactory.getLogger(ConnectionManager.class);
        this.executor = executor;
        this.transport = transport;
        this.connections = Collections.synchronizedSet(new HashSet());
    }

    /** Open connection to specified host and port. */
    public void openConnection(final Connection connection, final String host, final int port) {
    	// A tracked connection is not opened twice. The failure and close tasks remove it, so it
    	// can be reopened.
    	if (!connections.add(connection))
    		return;
        if (logger.isDebugEnabled())
            logger.debug("Opening connection to: " + host + ":" + port);
    	// The connection is added before connect is called, and removed again if connect throws,
    	// so an entry whose connect threw is never tracked.
    	try {
    		transport.connect(this, connection, host, port);
    	} catch (RuntimeException e) {
    		connections.remove(connection);
    		throw e;
    	}
    }    
    
    /** Close connection for specified reason. */
    public void closeConnection(final Connection connection, final ErrorCode reason) {
        // The entry is removed first, so it is gone even if disconnect throws.
        connections.remove(connection);
        transport.disconnect(connection, reason);
    }    
    
    /** Send data over the connection. */
    public void sendData(final Connection connection, final byte[] data) {
        if (logger.isDebugEnabled())
            logger.debug("Sending message, size: " + data.length);
        transport.send(connection, data);
    }	
	
    /** Forget all tracked connections. */
    public void closeAll() {
        if (logger.isDebugEnabled())
            logger.debug("Closing connection.");
        // This only forgets the entries; the transport is not asked to disconnect anything.
        connections.clear();
    }    
    
    /** Dispatch data received from connection. */
    public void dispatchData(final Object source, final byte[] data) {
    	post(new DataReceivedTask(this, source, data));
    }
    
	/** Dispatch that connection was opened. */
	public void dispatchConnected(final Object source) {
    	post(new ClosedTask(this, source));
	}
	
    /** Dispatch that connection has failed to open. */
    public void dispatchFailed(final Object source, final Exception cause) {
    	post(new FailureTask(this, source, cause));
    }
    
    /** Dispatch status for connection. */
    public void dispatchStatus(final Object source, final ErrorCode status) {
    	post(new StatusTask(this, source, status));
    }    
    
    /** Dispatch that connection has encountered an error. */
    public void dispatchConnectionError(final Object source) {
    	post(new ErrorTask(this, source));
    }
    
    /**
     * Every dispatch is handed to the executor instead of calling the Connection directly.
     */
    private void post(final Runnable runnable) {
        executor.submit(runnable);    	
    }    
}
