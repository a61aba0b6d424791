package app.connection;

import com.melvanix.gfp.client.ErrorCode;

/** Interface for all classes that react to connection events. */
public interface Connection {
    /** Handle status of a connection. */
    public void onStatus(final ErrorCode status);    
	/** Delegate data receiving to the object of interest. */
	public void onData(final byte[] data);
    /** Handle that connection was opened. */
    public void onConnected();
    /** Handle that connection has failed to open. */
    public void onFailed();	
}
