/*
 * Drives the client applet's lifecycle. start configures logging from the applet parameters and
 * pins the JAXP parser factories. It then either shows a sandbox message, or builds the services,
 * settings, browser session and a SandboxedAppletSession and starts that session. stop and destroy
 * share cleanUp, which stops the session and strips the Swing panes and listeners. Errors in these
 * lifecycle methods are logged through logError and rethrown wrapped in a RuntimeException.
 */
package testdriver.applet;

import app.callbacks.Lifecycle;

import interceptor.InterceptorFactory;

import app.bootstrap.AppletEnvironment;
import app.bootstrap.AppletHandlerRegistry;
import app.bootstrap.SchemeRegistry;
import app.bootstrap.ServiceBuilder;
import app.browser2.BrowserConfig;
import app.browser2.BrowserSession;
import app.browser2.BrowserSessionFactory;
import app.browser2.BrowserSupport;
import app.bugreport.ReportManager;
import app.bugreport.ReportScope;
import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.config.AppletParameters;
import app.lock.ClientLockHandler;
import app.logging.Log;
import app.logging.LogConfigurer;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.messages.ResourceBundleFormatter;
import app.tempfiles.CleanupException;

import system.DefaultOsChecker;

import java.applet.Applet;
import java.awt.IllegalComponentStateException;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;

public class LauncherBaseApplet extends JApplet {
	
	/**
	 * Set only after the browser session has started; if start fails before that, it stays null
	 * and cleanUp skips stopping it.
	 */
	private Lifecycle session;
	private Applet parentApplet = this;
	/**
	 * Package-private so SandboxedAppletSession can set it in initGame; until then logError falls
	 * back to the plain log.
	 */
	ReportManager logFactory = null;
	
	/**
	 * start reads parentApplet for parameters and environment, so it must be replaced before start
	 * to take effect.
	 */
	public void setParentApplet(Applet parentApplet) {
		this.parentApplet = parentApplet;
	}

	@Override
	public void init() {
		Log.getInstance().debug(this, "Calling init()");
		super.init();
	}
	
	@Override
	public void start() {
		try {
			super.start();
			// Logging is configured first, so the messages below already follow the applet
			// parameters.
			new LogConfigurer(new AppletParameters(parentApplet)).configure(Log.getInstance());
			Log.getInstance().systemInfo(this,"Running on java version: " + System.getProperty("java.version"));
			Log.getInstance().systemInfo(this,"Classpath: " + System.getProperty("java.class.path"));
			Log.getInstance().debug(this, "Calling start()");
			// Set before any XML is parsed, since JAXP reads these system properties when a
			// factory is created.
			configureXmlParsers();
			ClientSettings context = new ClientSettings();
			// In a sandbox only the message is shown, and start returns without building services
			// or a session.
			if (isSandboxed()) {
				showSandboxError(context);
				return;
			}
			ServiceBuilder serviceBuilder = new ServiceBuilder();				
			// context and displaySettings are passed to the built services before the lock
			// handler, browser config and session use them.
			serviceBuilder.buildAppletServices(parentApplet).onEvent(context);	
			DisplaySettings displaySettings = new DisplaySettings();
			serviceBuilder.buildLightServices(parentApplet).onEvent(displaySettings);
			new ClientLockHandler(context, displaySettings).disableLockIfTokenLoginOff(context);
	
			BrowserConfig browserConfig = new BrowserConfig(displaySettings, context);
			AppletHandlerRegistry handlerRegistry = new AppletHandlerRegistry(parentApplet);			
			BrowserSession browserSession = createBrowserHandler(browserConfig, handlerRegistry);
			browserSession.start();
			session = new SandboxedAppletSession(this, context, displaySettings, browserSession, new AppletEnvironment(parentApplet, this, context), handlerRegistry);	
			session.start();
		} catch (CleanupException e) {
			// Each handler logs and then rethrows; these two come before Throwable so they get
			// their own messages.
			Log.getInstance().error(this, "It's not allowed to start two instances in the same JVM.");
			rethrow(e);
		} catch (ThreadDeath e) {
			Log.getInstance().error(this, "Caught and ignored a ThreadDeath");
			rethrow(e);
		} catch (Throwable t) {
			logError("Exception during Applet.start()", t);
			rethrow(t);
		}
	}

	// The home directory cannot be listed when the applet runs inside a sandbox.
	private boolean isSandboxed() {
		// Returns true only when listFiles yields null, as when the path is not a directory or an
		// I/O error occurs. An exception from listFiles is not caught here and reaches start's
		// Throwable handler.
		File homeDir = new File(System.getProperty("user.home"));
		File[] files = homeDir.listFiles();
		return files == null? true : false;
	}

	private void showSandboxError(ClientSettings context) {
		String sandboxPropFile = "davinciconfig/lang";
		// The bundle is read for the client's locale. The two messages are appended one after
		// another into a read-only, word-wrapped text area that is added to the content pane.
		MessageFormatter messageFormatter = new ResourceBundleFormatter(ResourceBundle.getBundle(sandboxPropFile, context.getLocale()));
		JTextArea area = new JTextArea();
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.append(messageFormatter.format(LocalizationKey.APPLET_SANDBOX_ERROR));
		area.append(messageFormatter.format(LocalizationKey.APPLET_SANDBOX_SOLVE_SAFARI7));
		getContentPane().add(area);
	}

	@Override
	public void stop() {
		try {
			Log.getInstance().debug(this, "Calling stop()");
			super.stop();
			cleanUp();
			Log.getInstance().debug(this, "Finished stop()");
		} catch (Throwable t) {
			logError("Exception during Applet.stop()", t);
			rethrow(t);
		}
	}

	@Override
	public void destroy() {
		try {
			Log.getInstance().debug(this, "Calling destroy()");
			super.destroy();
			cleanUp();
			Log.getInstance().debug(this, "Finished destroy()");
		} catch (IllegalComponentStateException e) {
			// Only destroy tolerates this exception: it is logged as a warning and not rethrown.
			Log.getInstance().warn(this, "Caught and ignored a IllegalComponentStateException");
		}
		catch (Throwable t) {
			logError("Exception during Applet.destroy", t);
			rethrow(t);
		}
	}
	
	private BrowserSession createBrowserHandler(BrowserConfig config, InterceptorFactory handlerRegistry) {
		DefaultOsChecker checker = new DefaultOsChecker();
		BrowserSessionFactory factory = new BrowserSessionFactory(config, handlerRegistry, SchemeRegistry.getInstance(), checker);		
		return factory.createSession(BrowserSupport.EMBEDDED_BROWSER_NOT_SUPPORTED);
	}

	private void configureXmlParsers() {
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
		System.setProperty("javax.xml.parsers.SAXParserFactory", "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl");		
	}
	
	/**
	 * Before initGame sets logFactory, only the throwable's message goes to the debug log, and the
	 * message argument and stack trace are dropped.
	 */
	private void logError(String message, Throwable t) {
		if (logFactory != null) {
			logFactory.getReporter(ReportScope.APPLICATION).report(message, t);
		} else {
			Log.getInstance().debug(this, t.getMessage());
		}
	}
	
	/**
	 * Always throws, so a caller ends right after calling it; the original throwable becomes the
	 * cause.
	 */
	private void rethrow(Throwable t) {
		throw new RuntimeException(t);
	}
	
	/**
	 * Runs from both stop and destroy. The session is stopped on each call, but the Swing teardown
	 * runs only once, because parentApplet is set to null at its end.
	 */
	private void cleanUp() {
		Log.getInstance().debug(this, "Cleaning up");
		if (session != null)
			session.stop();
		if (parentApplet != null) {
			// The old panes are emptied, then fresh glass, layered and content panes and finally a
			// fresh root pane replace them, dropping references to components built for the
			// session.
			setLocale(Locale.ENGLISH);
			removeAllListeners();
			getRootPane().getLayeredPane().removeAll();
			getRootPane().getContentPane().removeAll();
			getRootPane().setGlassPane(new JPanel());
			getRootPane().setLayeredPane(new JLayeredPane());
			getRootPane().setContentPane(new JPanel());
			getRootPane().removeAll();
			setRootPane(new JRootPane());
			parentApplet = null;
		}	
		Log.getInstance().debug(this, "Finished cleaning up");
	}
	/**
	 * Removes every listener kind, from component to property-change, registered on the applet
	 * itself; the panes are handled separately in cleanUp.
	 */
	private void removeAllListeners() {
		ComponentListener[] listeners = getComponentListeners();
		for ( int i = 0; i < listeners.length ; i++ ) {
			removeComponentListener(listeners[i]);
		}
   
		ContainerListener[] contListeners = getContainerListeners();
		for ( int i = 0; i < contListeners.length ; i++ ) {
			removeContainerListener(contListeners[i]);
		}
    
		FocusListener[] focusListeners = getFocusListeners();
		for ( int i = 0; i < focusListeners.length ; i++ ) {
			removeFocusListener(focusListeners[i]);
		}
    
		HierarchyBoundsListener[] hbListeners = getHierarchyBoundsListeners();
		for ( int i = 0; i < hbListeners.length ; i++ ) {
			removeHierarchyBoundsListener(hbListeners[i]);
		}
    
		HierarchyListener[] hiListeners = getHierarchyListeners();
		for ( int i = 0; i < hiListeners.length ; i++ ) {
			removeHierarchyListener(hiListeners[i]);
		}
    
		InputMethodListener[] imListeners = getInputMethodListeners();
		for ( int i = 0; i < imListeners.length ; i++ ) {
			removeInputMethodListener(imListeners[i]);
		}
    
		KeyListener[] keyListeners = getKeyListeners();
		for ( int i = 0; i < keyListeners.length ; i++ ) {
			removeKeyListener(keyListeners[i]);
		}
    
		MouseListener[] mListeners = getMouseListeners();
		for ( int i = 0; i < mListeners.length ; i++ ) {
			removeMouseListener(mListeners[i]);
		}
    
		MouseMotionListener[] mmListeners = getMouseMotionListeners();
		for ( int i = 0; i < mmListeners.length ; i++ ) {
			removeMouseMotionListener(mmListeners[i]);
		}
		MouseWheelListener[] mwListeners = getMouseWheelListeners();
		for ( int i = 0; i < mwListeners.length ; i++ ) {
			removeMouseWheelListener(mwListeners[i]);
		}
		
		PropertyChangeListener[] pcListeners = getPropertyChangeListeners();
		for ( int i = 0; i < pcListeners.length ; i++ ) {
			removePropertyChangeListener(pcListeners[i]);
		}
	}
}
