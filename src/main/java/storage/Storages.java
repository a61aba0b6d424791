package storage;

import files.LogDirectory;

import java.io.File;

/**
 * The client's own storage, and the one where a launcher or browser page leaves preferences for it
 * to take over.
 */
public final class Storages {
	private Storages() {
	}

	public static PropertiesStorage local() {
		return new PropertiesStorage(new File(LogDirectory.get()));
	}

	public static PropertiesStorage remote() {
		return new PropertiesStorage(new File(System.getProperty("java.io.tmpdir")));
	}
}
