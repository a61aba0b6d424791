/*
 * Assembles the EventDispatcher2 listener set for four start modes: applet, standalone, offline
 * and a light applet mode. Each builder adds its listeners in a fixed order to a new dispatcher.
 * All of them share one parsed configuration, read from the flattened XML config resource.
 */
package app.bootstrap;

import app.client.settings.ApplicationPanelLayout;
import app.client.settings.AppletDefaultsApplier;
import app.client.settings.ClientSettingsApplier;
import app.client.settings.DisabledFeatureApplier;
import app.client.settings.FixedWidthPanelLayout;
import app.client.settings.LanguageParameterApplier;
import app.client.settings.LocaleApplier;
import app.client.settings.SettingsFromStringApplier;
import app.client.settings.StartPaneConfigApplier;
import app.client.settings.StaticImageApplier;
import app.client2.EventDispatcher2;
import app.client2.SettingsRegistry;
import app.config.AppletParameters;
import app.config.PropertiesParameters;
import app.loader.ElementConfigSource;
import app.prefs2.PreferencesSyncHook;
import app.xml.XmlDocumentParser;
import resources.ResourceLoader;
import skin.parse.PropertyMap;
import system.DefaultOsChecker;

import java.applet.Applet;
import java.util.Map;

import org.w3c.dom.Document;

public class ServiceBuilder {
	private PropertyMap config;

	/**
	 * Parses the configuration only on the first call and caches it in the field. Later calls
	 * ignore their loader, so whichever builder runs first decides which loader the shared
	 * configuration comes from.
	 */
	private PropertyMap loadConfig(final ResourceLoader resourceLoader) {
		if (this.config == null) {
			final XmlDocumentParser parser = new XmlDocumentParser();
			final Document doc = parser.parse(resourceLoader.findResource("davinciconfig/flattened-config.xml"));
			final ElementConfigSource source = new ElementConfigSource(doc.getDocumentElement());
			this.config = source.createConfig();
		}

		return this.config;
	}

	public EventDispatcher2 buildAppletServices(final Applet applet) {
		final EventDispatcher2 services = new EventDispatcher2();
		// Applet mode applies the full client settings with a fixed-width panel layout and reads
		// its parameters from the applet itself.
		final ResourceLoader resourceLoader = ResourceLoader.create(applet.getCodeBase().toString(), false);
		services.addListener(
				new ClientSettingsApplier(this.loadConfig(resourceLoader), new FixedWidthPanelLayout(988)));
		services.addListener(new SettingsRegistry(new AppletParameters(applet)));
		services.addListener(new PreferencesSyncHook());
		services.addListener(new LocaleApplier());
		return services;
	}

	public EventDispatcher2 buildStandaloneServices(final String propertyPath, final Map languageProperties) {
		final EventDispatcher2 services = new EventDispatcher2();
		final ResourceLoader resourceLoader = ResourceLoader.create();
		// Standalone mode differs from applet mode in three ways: it applies the language
		// properties first, uses an application layout, and reads parameters from the properties
		// file at propertyPath.
		services.addListener(new LanguageParameterApplier(languageProperties));
		services.addListener(
				new ClientSettingsApplier(this.loadConfig(resourceLoader), new ApplicationPanelLayout()));
		services.addListener(new SettingsRegistry(new PropertiesParameters(propertyPath)));
		services.addListener(new PreferencesSyncHook());
		services.addListener(new LocaleApplier());
		return services;
	}

	public EventDispatcher2 buildOfflineServices(final String propertyPath) {
		final EventDispatcher2 services = new EventDispatcher2();
		final ResourceLoader resourceLoader = ResourceLoader.create();
		services.addListener(
				new StartPaneConfigApplier(this.loadConfig(resourceLoader), new ApplicationPanelLayout()));
		services.addListener(new SettingsFromStringApplier(new PropertiesParameters(propertyPath)));
		final DefaultOsChecker os = new DefaultOsChecker();
		// The static-image and disabled-feature appliers are added only on macOS; elsewhere,
		// offline mode registers just the start-pane config and the string settings.
		if (os.isMacOs()) {
			services.addListener(new StaticImageApplier());
			services.addListener(new DisabledFeatureApplier());
		}

		return services;
	}

	public EventDispatcher2 buildLightServices(final Applet applet) {
		final EventDispatcher2 services = new EventDispatcher2();
		final ResourceLoader resourceLoader = ResourceLoader.create(applet.getCodeBase().toString(), false);
		final PropertyMap config = this.loadConfig(resourceLoader);
		// Light mode uses the start-pane configuration with the same fixed width as applet mode
		// and hands the one loaded configuration to both StartPaneConfigApplier and
		// AppletDefaultsApplier. Unlike offline mode, it adds DisabledFeatureApplier on every OS.
		services.addListener(new StartPaneConfigApplier(config, new FixedWidthPanelLayout(988)));
		services.addListener(new SettingsFromStringApplier(new AppletParameters(applet)));
		services.addListener(new AppletDefaultsApplier(config));
		services.addListener(new DisabledFeatureApplier());
		return services;
	}
}
