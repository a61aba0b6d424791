// Stand-in for the native launcher's host services (bjava.api): the JVM's own splash screen
// and system properties take the native launcher's place.
package bjava.api;

import java.awt.SplashScreen;

public class RealHostServices implements HostServices {

	public void hideSplashScreen() {
		SplashScreen splash = java.awt.GraphicsEnvironment.isHeadless() ? null : SplashScreen.getSplashScreen();
		if (splash != null && splash.isVisible())
			splash.close();
	}

	public String getHostInfo(String product) {
		return product + " on " + System.getProperty("os.name") + " " + System.getProperty("os.version") + ", java "
				+ System.getProperty("java.version");
	}
}
