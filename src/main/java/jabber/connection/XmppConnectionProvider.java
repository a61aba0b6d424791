/*
 * Lazily builds a single Smack XMPPConnection from the settings and passes it, together with the
 * event sink, to each action it executes; the connection is constructed here but not connected.
 */
package jabber.connection;

import events.EventSink;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;

public class XmppConnectionProvider {
	private final ConnectionSettings settings;
	private final EventSink handler;
	private XMPPConnection connection;

	public XmppConnectionProvider(ConnectionSettings settings, EventSink handler) {
		this.settings = settings;
		this.handler = handler;
	}

	public Object execute(XmppConnectionAction action) {
		return action.execute(createConnection(), handler);
	}

	/**
	 * Returns the cached connection once built; if host or port can't be read it returns null
	 * without caching, so the action receives null and the next call tries again.
	 */
	private XMPPConnection createConnection() {
		if (connection != null) {
			return connection;
		}

		String host;
		int port;
		try {
			host = settings.getHost();
			port = settings.getPort();
		} catch (ConnectionSettingsException e) {
			return null;
		}

		ConnectionConfiguration configuration = new ConnectionConfiguration(
				host, port);
		configuration.setSecurityMode(SecurityMode.required);
		configuration.setCompressionEnabled(true);
		// Certificate expiry, domain, chain and root checks are switched on only for live
		// settings.
		if (settings.isLive()) {
			configuration.setExpiredCertificatesCheckEnabled(true);
			configuration.setNotMatchingDomainCheckEnabled(true);
			configuration.setVerifyChainEnabled(true);
			configuration.setVerifyRootCAEnabled(true);
		}
		// Sets Smack's static reply timeout to 5000 milliseconds for the whole process, each time
		// a connection is built.
		SmackConfiguration.setPacketReplyTimeout(5000);

		connection = new XMPPConnection(configuration);

		return connection;
	}
}
