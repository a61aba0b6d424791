/*
 * Builds the ServerCallback for the application in two steps: a GenericClientFactory from the
 * logger factory, then an application registered under the name "poker" with the given GfpClient
 * and connection listener. Both steps turn the checked GenericClientException into an unchecked
 * RuntimeException that keeps it as its cause.
 */
package app.session;

import app.listener.ConnectionListener;
import app.log.LoggerFactory;
import app.model.ServerCallback;
import com.melvanix.client.GenericClientException;
import com.melvanix.client.GenericClientFactory;
import com.melvanix.client.GenericClients;
import com.melvanix.gfp.client.GfpClient;

public class ApplicationFactory {
	
	public static ServerCallback createApplication( GfpClient gfpClient, ConnectionListener connectionListener, LoggerFactory loggerFactory) {
		// The factory is built fresh on each call and is not kept.
		GenericClientFactory genericClientFactory = createGenericClientFactory(loggerFactory);
		try {
			return genericClientFactory.createApplication(connectionListener, gfpClient, "poker");
		} catch (GenericClientException exception) {
			throw new RuntimeException("Couldn't create generic Application", exception);
		}
	}
	private static GenericClientFactory createGenericClientFactory( LoggerFactory loggerFactory)
	{
		try {
			return GenericClients.createFactory(loggerFactory);
		} catch (GenericClientException e) {
			throw new RuntimeException("Couldn't create GenericClientFactory.", e);
		}
	}
}
