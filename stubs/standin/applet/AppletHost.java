// Stand-in for the browser's Java plug-in, which is not rebuilt (and Java 17 has no applet viewer):
// a short example host that does the plug-in's part for the applet Launcher and no more. It puts
// Launcher in a frame, hands it an AppletStub and AppletContext whose parameters are the settings
// of the properties file named on the command line (what the page's <param> tags gave), whose code
// base and document base are the folder Launcher was loaded from, and whose showDocument goes to
// the desktop browser; installs the security manager the plug-in installs, with the permissions
// the plug-in gives a trusted applet (SandboxedAppletSession checks property access and writing
// the log folder); then calls init and start, and stop and destroy when the frame closes.
//
//   java -Djava.security.manager=allow -cp <classes> standin.applet.AppletHost <settings.properties>
//
// The parameters "width" and "height" (like the applet tag's) size the applet; 1000 x 700 by default.
package standin.applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public final class AppletHost implements AppletStub, AppletContext {

	private final Properties parameters;
	private final URL codeBase;
	private final Applet applet;
	private final Map<String, InputStream> streams = new HashMap<>();
	private volatile boolean active;

	private AppletHost(Properties parameters, Applet applet) {
		this.parameters = parameters;
		this.applet = applet;
		this.codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
	}

	public static void main(String[] args) throws Exception {
		Properties parameters = new Properties();
		try (InputStream in = new FileInputStream(args[0])) {
			parameters.load(in);
		}
		// The plug-in runs the applet with its own security manager; a trusted (signed) applet is
		// granted every permission, so the applet's own checks pass.
		Policy.setPolicy(new Policy() {
			@Override
			public boolean implies(ProtectionDomain domain, Permission permission) {
				return true;
			}
		});
		System.setSecurityManager(new SecurityManager());

		Applet applet = (Applet) Class.forName("Launcher").getDeclaredConstructor().newInstance();
		new AppletHost(parameters, applet).run();
	}

	/**
	 * Runs the life cycle on the calling thread, the plug-in's applet thread: the frame is shown
	 * first, so the applet's spinner is seen while it starts.
	 */
	private void run() {
		applet.setStub(this);
		Frame frame = new Frame("Applet");
		frame.add(applet);
		applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.getProperty("width", "1000")),
				Integer.parseInt(parameters.getProperty("height", "700"))));
		frame.pack();
		frame.setVisible(true);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Not on the event thread: the game applet's stop and destroy wait for it. The host
				// program ends with its frame.
				new Thread(() -> {
					active = false;
					applet.stop();
					applet.destroy();
					frame.dispose();
					System.exit(0);
				}, "applet-stop").start();
			}
		});
		applet.init();
		active = true;
		applet.start();
		// The applet replaced its spinner by the game: the host lays the frame out anew.
		EventQueue.invokeLater(frame::validate);
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public URL getDocumentBase() {
		return codeBase;
	}

	@Override
	public URL getCodeBase() {
		return codeBase;
	}

	@Override
	public String getParameter(String name) {
		return parameters.getProperty(name);
	}

	@Override
	public AppletContext getAppletContext() {
		return this;
	}

	@Override
	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	@Override
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	@Override
	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	@Override
	public Applet getApplet(String name) {
		return null;
	}

	@Override
	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singleton(applet));
	}

	@Override
	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	/**
	 * The desktop browser opens the page, whatever the target frame; without one the address is
	 * shown in the status line.
	 */
	@Override
	public void showDocument(URL url, String target) {
		try {
			Desktop.getDesktop().browse(url.toURI());
		} catch (Exception e) {
			showStatus("Open " + url + " (" + e + ")");
		}
	}

	@Override
	public void showStatus(String status) {
		System.err.println("Applet status: " + status);
	}

	@Override
	public void setStream(String key, InputStream stream) throws IOException {
		streams.put(key, stream);
	}

	@Override
	public InputStream getStream(String key) {
		return streams.get(key);
	}

	@Override
	public Iterator<String> getStreamKeys() {
		return streams.keySet().iterator();
	}
}
