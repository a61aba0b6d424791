/*
 * Opens the native interface on start; stop does nothing.
 */
package app.browser2;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

public class NativeSwingInitializer implements BrowserLifecycle {

	public void start() {
		NativeInterface.open();
	}

	public void stop() {
	}

}
