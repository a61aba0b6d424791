// Stand-in for the native launcher's host services (bjava.api) when no launcher runs the client:
// there is no splash screen to hide and no host to describe.
package bjava.api;

public class MockHostServices implements HostServices {

	public void hideSplashScreen() {
	}

	public String getHostInfo(String product) {
		return "";
	}
}
