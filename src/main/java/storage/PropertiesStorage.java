package storage;

import app.logging.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties files kept in one folder.
 */
public class PropertiesStorage {
	private final File root;

	public PropertiesStorage(File root) {
		this.root = root;
	}

	/**
	 * The path of the named file in this storage; a null name gives the folder itself, ending in a
	 * separator.
	 */
	public String resolvePath(String name) {
		return root.getPath() + File.separator + (name == null ? "" : name);
	}

	/**
	 * The properties in the file at the path; empty when the file is missing or unreadable.
	 */
	public Properties load(String path) {
		Properties properties = new Properties();
		File file = new File(path);
		if (!file.isFile()) return properties;
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException e) {
			Log.getInstance().warn(this, "Could not read " + path + ": " + e);
		}
		return properties;
	}

	/**
	 * Writes the properties to the file at the path, creating its folder; a failure is logged.
	 */
	public void save(Properties properties, String path, String comment) {
		File file = new File(path);
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, comment);
		} catch (IOException e) {
			Log.getInstance().warn(this, "Could not write " + path + ": " + e);
		}
	}
}
