/*
 * Holds the application's name, version and build date, read once through ManifestReader using
 * AppInfo's own class and shared as a single instance.
 */
package app.bugreport;

import app.util.ManifestReader;

public class AppInfo {
    private String name;
    private String version;
    private String buildDate;

    /**
     * Created eagerly when the class initialises, so the reader runs once and every getInstance
     * call returns this same object.
     */
    private static AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getBuildDate() {
        return buildDate;
    }

    private AppInfo() {
        ManifestReader reader = new ManifestReader(AppInfo.class);
        this.name = reader.title();
        this.version = reader.version();
        this.buildDate = reader.buildDate();
    }
}
