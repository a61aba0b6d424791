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

/**
 * Desktop-hosted services; resources come from the default loader, and windows come from one
 * shared WindowFactory.
 */
public class StandaloneEnvironment implements EnvironmentFactory {
	private final String locale;
	private final WindowFactory hostFactory;
	private final ClientSettings settings;

	public StandaloneEnvironment(final String argLocale, final ClientSettings argSettings) {
		this.locale = argLocale;
		this.hostFactory = new WindowFactory();
		this.settings = argSettings;
	}

	@Override
	public ResourceLoader createSource() {
		return ResourceLoader.create();
	}

	@Override
	public Callback2 createStorage() {
		return new StandaloneDocumentRedirector(this.locale);
	}

	@Override
	public LauncherSource createNavigator() {
		String language = this.settings.getFormatLocale();
		return new StandaloneLauncher(language);
	}

	@Override
	public WindowContent createRequestHandler() {
		return this.hostFactory.create();
	}

	@Override
	public GeoLocationActions createGeoLocationActions(ResourceLoader resourceLoader, HttpService httpService) {
		// Trial mode uses GeoLocator; otherwise GeoLocationClient, which also receives the
		// configured user agent.
		return this.settings.getTrialMode()
				? new GeoLocator(resourceLoader, this.settings, httpService)
				: new GeoLocationClient(this.settings.getGeoEngineExecutableName(), this.settings, httpService);
	}
}
