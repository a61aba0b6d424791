/*
 * Entry point of the standalone poker client. main and xmain differ only in the host services they
 * pass, mock or real. start installs the crash handler, parses the launch arguments, configures
 * logging from the properties file, and fills client and display settings through ServiceBuilder.
 * When no directory is set it opens the configuration through a NavigationHandler. Otherwise
 * startUi starts a browser session and queues a FrameLauncher on the Swing event thread, and that
 * launcher builds this class.
 */
package testdriver.application;

import bjava.api.HostServices;
import bjava.api.MockHostServices;
import bjava.api.RealHostServices;

import interceptor.InterceptorFactory;

import navigation.NavigationHandler;

import app.browser2.BrowserConfig;
import app.browser2.BrowserSession;
import app.browser2.BrowserSessionFactory;
import app.browser2.BrowserSupport;

import app.bootstrap.PolicyHandlerRegistry;
import app.bootstrap.SchemeRegistry;
import app.bootstrap.ServiceBuilder;
import app.bootstrap.StandaloneEnvironment;

import app.client.settings.DisplaySettings;

import app.client2.ClientSettings;

import app.config.PropertiesParameters;

import app.lock.ClientLockHandler;

import app.logging.Log;
import app.logging.LogConfigurer;

import system.DefaultOsChecker;
import system.OsChecker;

import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Main class that builds the client components and starts the poker session.
 */
public class PokerFrame
{
	/**
	 * Creates a standalone environment from the settings' full path and starts a PokerSession with
	 * it. Nothing is stored in fields, so the instance exists only for this side effect.
	 */
	public PokerFrame(String brand, BrowserSession browser, ClientSettings clientSettings, DisplaySettings
		session,
			InterceptorFactory clientFactory)
	{
		StandaloneEnvironment environment = new StandaloneEnvironment(clientSettings.getFullPath(), clientSettings);
		PokerSession pokerSession = new PokerSession(clientSettings, session, browser, brand, environment,
			clientFactory);
		pokerSession.start();
	}

	private static void start(String[] args, HostServices hostServices)
	{
		// The handler goes in first, so any uncaught failure after this point reaches the fatal
		// error dialog.
		installCrashHandler();

		Map params = LaunchArgs.parseArgs(args);

		String configFile = LaunchArgs.configFile(params);
		String brand = LaunchArgs.brand(params);
		String dir = LaunchArgs.dir(params);

		PropertiesParameters globalParams = new PropertiesParameters(configFile);

		LogConfigurer logConfig = new LogConfigurer(globalParams);
		// Command-line parameters override the log settings read from the properties file, and
		// configure applies the result only after the overrides.
		logConfig.applyOverrides(params);
		logConfig.configure(Log.getInstance());

		Log.getInstance().systemInfo(null, "Running on java version: " + System.getProperty("java.version"));
		Log.getInstance().systemInfo(null, "Classpath: " + System.getProperty("java.class.path"));
		Log.getInstance().isDebug("PokerFrame - calling run()");

		ClientSettings clientSettings = new ClientSettings();
		DisplaySettings uiSettings;

		ServiceBuilder services = new ServiceBuilder();
		// Each builder's result is given its settings object through onEvent, and the lock handler
		// is created only after both settings objects have been filled.
		services.buildStandaloneServices(configFile, params).onEvent(clientSettings);

		uiSettings = new DisplaySettings();
		services.buildOfflineServices(configFile).onEvent(uiSettings);

		ClientLockHandler clientLock = new ClientLockHandler(clientSettings, uiSettings);

		clientLock.disableLockIfTokenLoginOff(clientSettings);

		// dir is null only when neither -dir nor P5_DIR gave a value, since LaunchArgs turns an
		// empty -dir into null. In that case the configuration at the settings' full path is
		// opened and no UI starts.
		if (!isSet(dir))
		{
			openConfig(clientSettings.getFullPath());
		}
		else
		{
			startUi(brand, clientSettings, hostServices, uiSettings);
		}
	}

	/**
	 * The browser session is created and started on the calling thread, while the frame itself is
	 * built later on the Swing event thread by FrameLauncher.
	 */
	private static void startUi(String brand, ClientSettings clientSettings, HostServices hostServices,
		DisplaySettings uiSettings)
	{
		DefaultOsChecker osChecker = new DefaultOsChecker();

		// The same registry goes to the browser factory and, as the InterceptorFactory, to the
		// frame and session.
		PolicyHandlerRegistry clientFactory = new PolicyHandlerRegistry(osChecker);

		BrowserConfig browserConfig = new BrowserConfig(uiSettings, clientSettings);

		BrowserSession browser = createBrowser(browserConfig, clientFactory, osChecker);

		browser.start();

		SwingUtilities.invokeLater(
			new FrameLauncher(brand, browser, clientSettings, uiSettings, clientFactory, hostServices));

		browser.stop();
	}

	private static BrowserSession createBrowser(BrowserConfig clientSettings, InterceptorFactory clientFactory,
		OsChecker osChecker)
	{
		// The session kind comes from platform support for an embedded browser, and the shared
		// SchemeRegistry instance is used.
		return new BrowserSessionFactory(clientSettings, clientFactory, SchemeRegistry.getInstance(), osChecker)
			.createSession(BrowserSupport.EMBEDDED_BROWSER_SUPPORTED_BASED_ON_PLATFORM);
	}

	private static void openConfig(String config)
	{
		NavigationHandler navigator = new NavigationHandler(config);
		navigator.open();
	}

	private static boolean isSet(String parameter)
	{
		return parameter != null;
	}

	private static void installCrashHandler()
	{
		Thread.setDefaultUncaughtExceptionHandler(new FatalErrorHandler());
	}

	/**
	 * Starts with mock host services; xmain does the same with real ones.
	 */
	public static void main(String[] args)
	{
		runSafely(args, new MockHostServices());
	}

	public static void xmain(String[] args)
	{
		runSafely(args, new RealHostServices());
	}

	/**
	 * Any Throwable from start, including errors, is handed to the default handler, which start
	 * sets to FatalErrorHandler. If no handler is set, the Throwable is rethrown wrapped in a
	 * RuntimeException.
	 */
	private static void runSafely(String[] args, HostServices hostServices)
	{
		try
		{
			start(args, hostServices);
		}
		catch (Throwable T)
		{
			Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
			if (null == eh)
				throw new RuntimeException(T);
			eh.uncaughtException(Thread.currentThread(), T);
		}
	}
}
