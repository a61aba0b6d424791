/*
 * Properties source kept in one file of a storage. The file path is fixed at construction, and
 * each get or set loads or saves the whole file.
 */
package app.prefs2;

import app.events.PropertiesSource;

import storage.PropertiesStorage;

import java.util.Properties;

/**
 * Properties kept in a named file of a storage
 */
public class PropertiesStore implements PropertiesSource
{
    private PropertiesStorage storage;
    private final String fileName;

    public PropertiesStore(PropertiesStorage storage, String fileName)
    {
        this.storage = storage;
        // The path is the storage's resolvePath(null) prefix plus the name and .properties; for
        // example, name c1 gives prefix + "c1.properties".
        this.fileName = this.storage.resolvePath(null) + fileName + ".properties";
    }

    @Override
    public Properties getProperties()
    {
        return storage.load(fileName);
    }

    @Override
    public void setProperties(Properties properties)
    {
        storage.save(properties, fileName, null);
    }
}
