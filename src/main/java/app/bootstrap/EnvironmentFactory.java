/*
 * Abstracts the services that differ between applet and standalone hosting, and AppletEnvironment
 * and StandaloneEnvironment implement it. Geolocation takes a resource loader and an HTTP service
 * from the caller instead of building its own.
 */
package app.bootstrap;

import app.http.HttpService;
import app.job.Callback2;
import app.launch.LauncherSource;
import app.layout2.WindowContent;
import com.melvanix.client.components.geolocator.api.GeoLocationActions;
import resources.ResourceLoader;

public interface EnvironmentFactory {
	public ResourceLoader createResourceLoader();
	public Callback2 createDocumentRedirector();
	public LauncherSource createLauncher();
	public WindowContent createWindowContent();
	public GeoLocationActions createGeoLocationActions(ResourceLoader resourceLoader, HttpService httpService);
}
