package interceptor;

import app.address.OpenHandler;

/**
 * Builds the chain of handlers that open addresses; handlers added here join every chain built after.
 */
public interface InterceptorFactory {

	OpenHandler createHandler(OpenHandler... chain);

	void addHandler(OpenHandler handler);
}
