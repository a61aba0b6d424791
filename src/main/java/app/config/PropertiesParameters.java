/*
 * Reads client configuration from a properties file, falling back to Java system properties for
 * any key the file lacks.
 */
package app.config;

import app.logging.Log;

import params.ClientContext;

import io.files.FileUtils;

import java.io.FileInputStream;
import java.util.Properties;

public class PropertiesParameters extends ClientContext {

	private Properties properties = new Properties();

	public PropertiesParameters(String file) {
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(file);
			properties.load(fileInputStream);
		}
		catch (Exception e) {
			// A failure to open or load the file is only logged and the constructor still
			// completes, so lookups rely on whatever was loaded plus system properties.
			Log.getInstance().isError("Could not find config file " + file);
		}
		finally {
			FileUtils.closeQuietly(fileInputStream);
		}
	}

	@Override
	public String get(String name) {
		String property = properties.getProperty(name);

		if (property == null) {
			property = System.getProperty(name);
		}

		return property;
	}
}
