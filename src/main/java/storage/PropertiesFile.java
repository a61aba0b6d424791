/*
 * Binds one fixed file path to a PropertiesStorage. Each getProperties call rereads the file, and
 * each setProperties call overwrites it.
 */
package storage;

import app.events.PropertiesSource;

import java.io.File;
import java.util.Properties;

/**
 * One properties file of a client version's folder in a storage.
 */
public class PropertiesFile implements PropertiesSource {
	private final PropertiesStorage storage;
	private final String path;

	public PropertiesFile(PropertiesStorage storage, String version, String fileName) {
		this.storage = storage;
		// Resolved once. Version "7" and file "a.properties" under root r give r/7/a.properties.
		this.path = storage.resolvePath(version + File.separator + fileName);
	}

	@Override
	public Properties getProperties() {
		// Not cached, so a missing or unreadable file gives empty properties.
		return storage.load(path);
	}

	@Override
	public void setProperties(Properties properties) {
		storage.save(properties, path, null);
	}
}
