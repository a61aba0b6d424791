package app.browser2;

import system.OsChecker;

import interceptor.InterceptorFactory;
import app.address.AddressParser;

public class BrowserSessionFactory {

    private final OsChecker capabilities;
    private BrowserConfig config;
    private InterceptorFactory interceptorFactory;
    private AddressParser resolver;

    /**
     * Create a factory for BrowserSessions.
     * @param capabilities tells which operating system is running.
     */
    public BrowserSessionFactory(final BrowserConfig config, InterceptorFactory interceptorFactory, AddressParser resolver, final OsChecker capabilities) {
        // Same as the other constructor; only the argument order differs.
        this(capabilities, config, interceptorFactory, resolver);
    }

    public BrowserSessionFactory(final OsChecker capabilities, BrowserConfig config, InterceptorFactory interceptorFactory, AddressParser resolver) {
        this.capabilities = capabilities;
        this.config = config;
        this.interceptorFactory = interceptorFactory;
        this.resolver = resolver;
    }

    /**
     * Create a session to control the lifecycle and creation of browsers.
     */
    public BrowserSession createSession(BrowserSupport browserSupport) {
        // Every session also gets a SwingBrowserBuilder, whatever the support level, and the whole
        // factory is wrapped in SafeBrowserFactory.
        return new SafeBrowserFactory(new BrowserFactory2(
                config,
                chooseBrowserFactory(browserSupport),
                chooseLifecycle(browserSupport),
                new SwingBrowserBuilder(interceptorFactory, resolver),
                interceptorFactory,
                resolver,
                chooseFxFactory(browserSupport)));
    }

    private BrowserFactory chooseFxFactory(BrowserSupport browserSupport) {
        // JavaFX browsers only on Windows with support; everywhere else a null factory.
        if (capabilities.isWindows() && browserSupport.isSupported()) {
            return new JavaFxBrowserFactory();
        } else {
            return new NullBrowserFactory();
        }
    }

    /**
     * @return A factory to create browsers. If the current os is windows return a swt/swing implementation.
     * If the current os is mac os return a swing based implementation not relying on swt.
     * Otherwise a No Op factory.
     */
    BrowserFactory chooseBrowserFactory(BrowserSupport browserSupport) {
        // Windows is tested first, so it gets the native browser and never the Swing builder;
        // macOS with support gets the Swing builder; any other case gives NullBrowserFactory.
        if (capabilities.isWindows() && browserSupport.isSupported()) {
            return new NativeInterfaceBrowserFactory(interceptorFactory, resolver);
        } else if (capabilities.isMacOs() && browserSupport.isSupported()) {
            return new SwingBrowserBuilder(interceptorFactory, resolver);
        } else {
            return new NullBrowserFactory();
        }
    }

    /**
     * @return A Lifecycle implementation that
     * enables the NativeInterface of the swt/swing browser only if the config requires a native browser.
     */
    public BrowserLifecycle chooseLifecycle(BrowserSupport browserSupport) {
        // A native lifecycle needs Windows, support and a config that requires a native browser.
        // NoOpLifecycle opens nothing, so NativeInterfaceBrowserFactory returns NullBrowserView
        // unless the NativeInterface is opened elsewhere.
        if (capabilities.isWindows() && browserSupport.isSupported() && config.requiresNativeBrowser()) {
            return new NativeSwingInitializer();
        } else {
            return new NoOpLifecycle();
        }
    }
}
