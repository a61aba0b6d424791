/*
 * Configuration given to the geolocation component by GeoLocator.bootstrap: the extracted engine
 * path, no library path, a fixed ping interval of 10, and a log directory and retry limit taken
 * from ClientSettings.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocationConfig;

import app.client2.ClientSettings;
import files.LogDirectory;

public class GeoLocatorConfig implements GeoLocationConfig {

    private String execFileName;
    private ClientSettings settings;

    public GeoLocatorConfig(String execFileName, ClientSettings settings) {
        this.execFileName = execFileName;
        this.settings = settings;
    }

    public String getExecFileName() {
        return execFileName;
    }

    @Override
    public String getLibraryPath() {
        return null;
    }

    @Override
    public String getLogDir() {
        // Null unless the settings ask for geolocation logging to a file; in that case the
        // client's log directory is returned.
        String logDir = null;
        if ( settings.getGeoLogToFile() ) {
            logDir = LogDirectory.getDirectory();
        }
        return logDir;
    }

    @Override
    public int getPingInterval() {
        return 10;
    }

    @Override
    public int getMaxReties() {
        return settings.getGeoMaxRetries();
    }
}
