package app.storage;

import java.io.File;

/**
 * The properties files the client keeps in the user's home folder.
 */
public class StorageFactory {
    private static final File FOLDER = new File(System.getProperty("user.home"), ".pokerclient");

    /** Player notes keyed by user id */
    public static PropertiesStorage idStorage() {
        return new PropertiesStorage(new File(FOLDER, "notes-by-id.properties"));
    }

    /** Player notes keyed by user name */
    public static PropertiesStorage usernameStorage() {
        return new PropertiesStorage(new File(FOLDER, "notes-by-name.properties"));
    }
}
