/*
 * Transport that ConnectionManager calls; connect receives the manager itself as the dispatcher
 * for events on the given connection object.
 */
package app.connection;

import com.melvanix.gfp.client.ErrorCode;

public interface ConnectionFactory {
    public void connect(final EventDispatcher2 dispatcher, final Object connection, final String host, final int port);
    public void disconnect(final Object connection, final ErrorCode reason);        
    public void send(final Object connection, final byte[] data);	
}
