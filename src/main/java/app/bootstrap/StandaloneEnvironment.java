/*
 * Supplies the desktop variant of each environment service: a resource loader from the no-argument
 * factory, a document redirector tied to the patcher path, and a launcher that uses the settings'
 * format locale. Window content comes from one WindowFactory created in the constructor and reused
 * by every createWindowContent call. The other methods build a new object each time.
 */
package app.bootstrap;

import app.applet.nav.StandaloneDocumentRedirector;
import app.client2.ClientSettings;
import app.geolocation.GeoLocationClient;
import app.geolocation.GeoLocator;
import app.http.HttpService;
import app.job.Callback2;
import app.launch.LauncherSource;
import app.launch.StandaloneLauncher;
import app.layout2.WindowContent;
import app.layout2.WindowFactory;
import com.melvanix.client.components.geolocator.api.GeoLocationActions;
import resources.ResourceLoader;

public class StandaloneEnvironment implements EnvironmentFactory {
	private final String patcherPath;
	private final WindowFactory hostFactory;
	private final ClientSettings settings;

	public StandaloneEnvironment(final String argPatcherPath, final ClientSettings argSettings) {
		this.patcherPath = argPatcherPath;
		// Created once here, so every createWindowContent call goes through this one factory
		// instance.
		this.hostFactory = new WindowFactory();
		this.settings = argSettings;
	}

	@Override
	public ResourceLoader createResourceLoader() {
		return ResourceLoader.create();
	}

	@Override
	public Callback2 createDocumentRedirector() {
		return new StandaloneDocumentRedirector(this.patcherPath);
	}

	@Override
	public LauncherSource createLauncher() {
		String language = this.settings.getFormatLocale();
		return new StandaloneLauncher(language);
	}

	@Override
	public WindowContent createWindowContent() {
		return this.hostFactory.create();
	}

	@Override
	public GeoLocationActions createGeoLocationActions(ResourceLoader resourceLoader, HttpService httpService) {
		// Trial mode uses GeoLocator; otherwise GeoLocationClient, which also receives the
		// geo engine executable name.
		return this.settings.getTrialMode()
				? new GeoLocator(resourceLoader, this.settings, httpService)
				: new GeoLocationClient(this.settings.getGeoEngineExecutableName(), this.settings, httpService);
	}
}
