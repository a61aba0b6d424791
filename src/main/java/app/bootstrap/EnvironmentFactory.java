package app.bootstrap;

import app.http.HttpService;
import app.job.Callback2;
import app.launch.LauncherSource;
import app.layout2.WindowContent;
import com.melvanix.client.components.geolocator.api.GeoLocationActions;
import resources.ResourceLoader;

/**
 * Builds host-specific services; applet and standalone versions differ in resources, windows and
 * geo-location.
 */
public interface EnvironmentFactory {
	public ResourceLoader createSource();
	public Callback2 createStorage();
	public LauncherSource createNavigator();
	public WindowContent createRequestHandler();
	public GeoLocationActions createGeoLocationActions(ResourceLoader resourceLoader, HttpService httpService);
}
