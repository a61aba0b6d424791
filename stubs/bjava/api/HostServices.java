// Stand-in for the native launcher's host services (bjava.api), which no registry serves:
// only the members the client calls.
package bjava.api;

public interface HostServices {

	/** Closes the launcher's splash screen, if one is showing. */
	void hideSplashScreen();

	/** Describes the host the client runs on, for the named product. */
	String getHostInfo(String product);
}
