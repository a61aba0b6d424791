/*
 * Reads connection settings from a Properties object under the jabber.host, jabber.port and
 * jabber.live keys, turning a missing key or a non-number value into ConnectionSettingsException.
 */
package jabber.connection;

import java.util.Properties;

public class PropertiesConnectionSettings implements ConnectionSettings {
	private final Properties properties;

	public PropertiesConnectionSettings(Properties properties) {
		this.properties = properties;
	}

	@Override
	public String getHost() throws ConnectionSettingsException {
		return getRequiredProperty("jabber.host");
	}

	@Override
	public int getPort() throws ConnectionSettingsException {
		return getIntProperty("jabber.port");
	}

	@Override
	public boolean isLive() {
		try {
			// Any value above zero means live; for example 0 or -1 gives false.
			return getIntProperty("jabber.live") > 0;
		} catch (ConnectionSettingsException e) {
			// a missing setting counts as live
			return true;
		}
	}

	private String getRequiredProperty(String name)
			throws ConnectionSettingsException {
		// Uses containsKey, which looks only at the table itself, so a key present only in the
		// defaults counts as missing.
		if (!properties.containsKey(name)) {
			throw new ConnectionSettingsException();
		}

		return properties.getProperty(name);
	}

	private int getIntProperty(String name) throws ConnectionSettingsException {
		// A value that is not a number is reported as a ConnectionSettingsException.
		try {
			return Integer.valueOf(getRequiredProperty(name));
		} catch (NumberFormatException e) {
			throw new ConnectionSettingsException();
		}
	}
}
