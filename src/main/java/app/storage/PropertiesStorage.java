package app.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A properties file. The key last read is the one write stores under.
 */
public class PropertiesStorage {
    private final File file;
    private final Properties properties = new Properties();
    private String currentKey;

    public PropertiesStorage(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /**
     * @return the value, or null when the key has none
     */
    public String getProperty(String key) {
        currentKey = key;
        return properties.getProperty(key);
    }

    /**
     * Stores the value under the key last read and saves the file.
     */
    public void write(String value) {
        properties.setProperty(currentKey, value);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
