/*
 * Reads client configuration values from the applet's parameters, with a fallback for the
 * connection host.
 */
package app.config;

import params.ClientContext;

import java.applet.Applet;

public class AppletParameters extends ClientContext {

	private Applet applet;

	public AppletParameters(Applet applet) {
		this.applet = applet;
	}

	@Override
	public String get(String name) {
		if (name.equals("connection.host")) {
			return getConnectionHost();
		}

		return applet.getParameter(name);
	}

	private String getConnectionHost() {
		String connectionHost = applet.getParameter("connection.host");
		String hostName = applet.getCodeBase().getHost();

		// With no connection.host parameter, the host of the applet's code base is used instead.
		if (connectionHost == null) {
			return hostName;
		} else {
			return connectionHost;
		}
	}
}
