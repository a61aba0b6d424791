/*
 * Builds a client through reflection: it loads a delegate class by name and calls its static
 * createClient. Any failure, such as a missing class or method, becomes a ClientFactoryException.
 */
package app.factory;

import com.melvanix.gfp.client.GfpClient;
import logging.LoggerProvider;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;

public class ClientFactory {
	public static GfpClient createClient(final InetSocketAddress endPoint, final LoggerProvider provider, final long timeoutAfter) throws ClientFactoryException {
        try {
            final Class factoryClass = Class.forName("com.melvanix.gfp.client.GFPClientFactoryDelegate");
            Method createClient = factoryClass.getMethod("createClient", new Class[] { InetSocketAddress.class, LoggerProvider.class, Long.class });
    		// The null receiver means the method must be static, and the timeout is boxed to Long
    		// to match the looked-up signature.
    		return (GfpClient) createClient.invoke(null, new Object[] { endPoint, provider, new Long(timeoutAfter) });
        } catch (final Exception e) {
            throw new ClientFactoryException(e);
        }		
	}
}
