/*
 * Supplies a connection's host, port and live flag.
 */
package jabber.connection;

public interface ConnectionSettings {
	String getHost() throws ConnectionSettingsException;

	int getPort() throws ConnectionSettingsException;

	boolean isLive();
}
