/*
 * Exposes a Properties object for reading and for replacement as a whole.
 */
package app.events;

import java.util.Properties;

public interface PropertiesSource {
	Properties getProperties();
	void setProperties(Properties properties);
}
