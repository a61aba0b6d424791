/*
 * Supplies the browser-hosted variant of each environment service, built from the hosting applet,
 * its Swing counterpart and the client settings given to the constructor. Each factory method
 * returns a new object on every call, and the three fields never change after construction. The
 * launcher takes its language from the settings' format locale. Geolocation is always a GeoLocator
 * here, whereas StandaloneEnvironment chooses between two implementations by trial mode.
 */
package app.bootstrap;

import app.applet.nav.AppletDocumentRedirector;
import app.client2.ClientSettings;
import app.geolocation.GeoLocator;
import app.http.HttpService;
import app.job.Callback2;
import app.launch.AppletLauncher;
import app.launch.LauncherSource;
import app.layout2.AppletContainer;
import app.layout2.FrameContainer;
import app.layout2.WindowContent;
import com.melvanix.client.components.geolocator.api.GeoLocationActions;
import resources.ResourceLoader;

import java.applet.Applet;

import javax.swing.JApplet;

public class AppletEnvironment implements EnvironmentFactory {
	private final Applet applet;
	private final JApplet swingApplet;
	private final ClientSettings settings;

	public AppletEnvironment(final Applet argApplet, final JApplet argSwingApplet, final ClientSettings argSettings) {
		this.applet = argApplet;
		this.swingApplet = argSwingApplet;
		this.settings = argSettings;
	}

	@Override
	public ResourceLoader createResourceLoader() {
		// The run-applet-locally flag comes from settings, unlike ServiceBuilder, which always
		// passes false.
		return ResourceLoader.create(this.applet.getCodeBase().toString(), this.settings.getRunAppletLocally());
	}

	@Override
	public Callback2 createDocumentRedirector() {
		return new AppletDocumentRedirector(this.applet);
	}

	@Override
	public LauncherSource createLauncher() {
		String language = this.settings.getFormatLocale();
		return new AppletLauncher(this.swingApplet, language);
	}

	@Override
	public WindowContent createWindowContent() {
		// The applet pair is wrapped first in an AppletContainer and then in a FrameContainer, so
		// callers receive it through the WindowContent interface like the standalone window.
		final AppletContainer appletContainer = new AppletContainer(this.applet, this.swingApplet);
		return new FrameContainer(appletContainer);
	}

	@Override
	public GeoLocationActions createGeoLocationActions(ResourceLoader resourceLoader, HttpService httpService) {
		return new GeoLocator(resourceLoader, this.settings, httpService);
	}
}
