/*
 * Carries out the host-side actions the geolocation component asks for. bootstrap unpacks the
 * platform's geolocation engine from the resource archive into a temporary folder and returns a
 * GeoLocatorConfig naming the executable. httpGETRequest sends the component's GET requests
 * through the client's HttpService, and a GeoLocatorRequestCallback relays each result back.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocationActions;
import com.melvanix.client.components.geolocator.api.GeoLocationConfig;
import com.melvanix.client.components.geolocator.api.HTTPResponseHandler;

import app.client2.ClientSettings;
import app.http.HttpRequestMethod;
import app.http.HttpService;
import app.logging.Log;
import io.files.FileUtils;
import resources.Resource;
import resources.ResourceLoader;
import resources.ZipResourceLocator;
import system.DefaultOsChecker;
import system.OsChecker;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class GeoLocator implements GeoLocationActions {

    final static Log LOG = Log.getInstance();
    private final ResourceLoader archive;
    private ClientSettings settings;
    private HttpService httpRequester;
    private final OsChecker platform;

    public GeoLocator(ResourceLoader resourceArchive, ClientSettings clientSettings, HttpService httpService) {
        archive = resourceArchive;
        settings = clientSettings;
        httpRequester = httpService;
        platform = new DefaultOsChecker();
    }

    @Override
    public GeoLocationConfig bootstrap() {
        String execFileName = extractGeoEngine();
        return new GeoLocatorConfig(execFileName, settings);
    }

    @Override
    public void httpGETRequest(String path, Map parameters, HTTPResponseHandler responseHandler) {
        // Paths are placed under "/geolocation/": the path "status" is sent as
        // "/geolocation/status", with the parameters passed through unchanged.
        httpRequester.send(HttpRequestMethod.GET, "/geolocation/" + path, parameters,
                new GeoLocatorRequestCallback(this, path, parameters, responseHandler));
    }

    private String extractGeoEngine() {
        // Stays null on platforms other than Windows and macOS, and whenever an IOException is
        // thrown; that null is what GeoLocatorConfig then carries.
        String execFileName = null;
        if (platform.isWindows() || platform.isMacOs()) {
            Resource zipResource = archive.getResource(platform.isWindows() ? "config-geo-win32.zip" : "config-geo-osx.zip");
            ZipResourceLocator ziplocator = new ZipResourceLocator(zipResource);
            try {
                File geoEngineFolder = FileUtils.createTempDirectory("geoengine");
                // The folder is registered for deletion before its files. File.deleteOnExit
                // deletes in reverse order of registration, so the files go first and the folder
                // is empty when its turn comes.
                geoEngineFolder.deleteOnExit();
                // Each archive entry is copied to a file of the same name directly inside the
                // folder.
                for ( String str : (String[]) ziplocator.getResourceNames().toArray(new String[ziplocator.getResourceNames().size()]) ) {
                    File geoEngineFile = new File(geoEngineFolder + File.separator + str);
                    geoEngineFile.deleteOnExit();
                    Resource r = ziplocator.findResource(str);
                    FileUtils.copyToFile(geoEngineFile, r.openStream(), r.getLength());
                }

                String filename = (platform.isWindows() ? "geoengine-win32.exe" : "geoengine-osx.uexe");
                execFileName = geoEngineFolder + File.separator + filename;
                // If the executable bit cannot be set, the path is still returned and only a
                // warning is logged.
                if (!new File(execFileName).setExecutable(true))
                    Log.getInstance().warn(this, "Not permitted to set " + filename + " to executable. Geolocator may fail.");
            }
            catch(IOException ioe) {
                Log.getInstance().error(this, "Failed to write file. " + ioe.toString());
            }
        }
        return execFileName;
    }
}
